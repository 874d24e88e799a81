/*
 * Carries three consent answers as strings, each null until set.
 */
package com.pelleren.sdk.service.model

class PDPAParams : BaseParams() {
    var termandcondition: String? = null
    var dataprivacy: String? = null
    var marketingoption: String? = null
}
