package com.pelleren.sdk.service.model

/**
 * noti asks for the OTP as a push notification; otp with refcode confirms one.
 */
class OtpParams : BaseParams() {
    var contactNumber: String? = null
    var uuid: String? = null
    var channel: String? = null
    var deviceToken: String? = null
    var otp: String? = null
    var refcode: String? = null
    var noti: Boolean = false
}
