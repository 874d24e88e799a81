package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

/**
 * Without a password only the contact data is verified; with one the account is registered.
 */
class RegisterParams : BaseParams() {
    var username: String? = null
    var password: String? = null
    var confirmPwd: String? = null
    var contact_number: String? = null
    var email: String? = null
    var otp: String? = null
    var refCode: String? = null
    var termAndCondition: String? = null
    var dataPrivacy: String? = null

    /** Extra parts, sent after the fixed ones. */
    var params: HttpParams? = null
}
