package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

/**
 * Without updateProfile the profile is read; with it the set fields are posted.
 */
class ProfileParams : BaseParams() {
    var subUrl: String? = null
    var updateProfile: Boolean = false
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var contactNumber: String? = null

    /** Seconds since 1970. */
    var birthdate: Long? = null
    var notification: Boolean? = null
    var newContactNumber: String? = null
    var otp: String? = null
    var refcode: String? = null
    var idCard: String? = null

    /** Extra parts, posted after the fixed ones. */
    var params: HttpParams? = null
}
