/*
 * Callbacks for the OTP presenter. Each has an empty default body, so an implementer overrides
 * only what it needs. success defaults to false.
 */
package com.pelleren.burgerking.presenter.burgerking_otp

import com.pelleren.sdk.action.model.otp.ConfirmOTPModel
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.service.model.BzbsResponse

interface BurgerKingOtpView {
    fun responseGetOTP(success : Boolean = false, response: BzbsResponse? = null, result: OTPModel? = null){}
    fun responseValidateOTP(success : Boolean = false, response: BzbsResponse? = null, result: ConfirmOTPModel? = null){}
}
