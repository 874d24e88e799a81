/*
 * Declares three OTP calls: request, notification request and confirm. Defaults are evaluated on
 * each call, reading appId from BzbsInstance.instance and, for the latter two, the stored token.
 */
package com.pelleren.sdk.action.presenter.otp

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface OTPPresenter {
    /**
     * Here tokenBzbs defaults to an empty string, not the stored token.
     */
    fun callApiRequestOTP(
        appId: String? = BzbsInstance.instance.appId,
        uuid: String,
        mobileNumber: String,
        channel: String? = "",
        tokenBzbs: String? = ""
    )

    fun callApiRequestOTPNoti(
        appId: String? = BzbsInstance.instance.appId,
        tokenBzbs: String? = token,
        channel: String = "redeem",
        uuid: String,
        deviceToken: String? = null
    )

    fun callApiConfirmOTP(
        appId: String? = BzbsInstance.instance.appId,
        tokenBzbs: String? = token,
        uuid: String,
        mobileNumber: String,
        refcode: String,
        otp: String
    )
}
