/*
 * Adds one provinceCode, null until set, to the BaseParams fields.
 */
package com.pelleren.sdk.service.model

class DistrictParams : BaseParams() {
    var provinceCode: String? = null
}
