/*
 * Callbacks for RegisterPresenterImpl results. Empty default bodies let a view override only what
 * it needs, and default arguments let failures pass just the response.
 */
package com.pelleren.sdk.action.presenter.register

import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.service.model.BzbsResponse

interface RegisterView {
    fun responseVerifyRegister(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: OTPModel? = null
    ) = Unit

    fun responseRegister(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: RegisterModel? = null
    ) = Unit
}
