/*
 * Receives forgot-password results; failure calls pass only success and response, leaving type
 * empty and result null.
 */
package com.pelleren.burgerking.presenter.forgot_password

import com.pelleren.burgerking.model.AppResponseModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ForgotPasswordView {

    fun responseForgotPassword(
        success: Boolean,
        response: BzbsResponse?,
        type: String? = "",
        responseSuccess: AppResponseModel? = null
    )
}
