/*
 * Declares two OTP calls, one to request a code and one to validate it with its refcode. appId
 * defaults to the BzbsInstance value, read at each call.
 */
package com.pelleren.burgerking.presenter.burgerking_otp

import com.pelleren.sdk.service.BzbsInstance

interface BurgerKingOtpPresenter {
    fun callApiGetOTP(appId : String? = BzbsInstance.getInstance().appId,uuid : String,mobileNumber : String,channel : String? = "",tokenBzbs:String?="")
    fun callApiValidateOTP(appId : String? = BzbsInstance.getInstance().appId,channel : String?= "",uuid : String,mobileNumber : String, refcode : String, otp : String,use:Boolean? = true)
}
