/*
 * Receives the validate-register outcome; the method has an empty default body, so an implementer
 * may leave it out.
 */
package com.pelleren.burgerking.presenter.burgerking_register

import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.service.model.BzbsResponse

interface BurgerKingRegisterView {
    fun responseValidateRegister(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: OTPModel? = null
    ) {

    }
}
