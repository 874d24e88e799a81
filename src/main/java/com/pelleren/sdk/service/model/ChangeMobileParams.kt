/*
 * Carries a new contact number with its otp, refcode and idCard, all null until set.
 */
package com.pelleren.sdk.service.model

class ChangeMobileParams : BaseParams() {
    var newContactNumber: String? = null
    var otp: String? = null
    var refcode: String? = null
    var idCard: String? = null
}
