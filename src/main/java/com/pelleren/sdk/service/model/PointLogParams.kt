/*
 * Carries a month, a type and a lastRowKey, each null until set.
 */
package com.pelleren.sdk.service.model

class PointLogParams : BaseParams() {
    var month: String? = null
    var type: String? = null
    var lastRowKey: String? = null
}
