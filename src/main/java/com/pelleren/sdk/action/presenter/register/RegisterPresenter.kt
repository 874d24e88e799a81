/*
 * Declares the two registration calls: a verify step that returns OTP data, and the full register
 * call. The defaults are evaluated on every call, so appId is read from the shared BzbsInstance at
 * call time unless the caller passes one.
 */
package com.pelleren.sdk.action.presenter.register

import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams

interface RegisterPresenter {
    fun callVerifyRegister(
        appId: String? = BzbsInstance.getInstance().appId,
        contactNumber: String,
        email: String,
        params: HttpParams? = null
    )

    fun callApiRegister(
        appId: String? = BzbsInstance.getInstance().appId,
        contactNumber: String,
        username: String? = null,
        email: String? = null,
        password: String? = null,
        confirmPassword: String? = null,
        otp: String? = null,
        refcode: String? = null,
        termAndCondition: String? = null,
        dataPrivacy: String? = null,
        params: HttpParams? = null
    )
}
