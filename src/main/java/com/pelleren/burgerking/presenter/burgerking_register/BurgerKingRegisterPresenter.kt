/*
 * Declares one registration-validation request; appId defaults to the app id held by the shared
 * BzbsInstance.
 */
package com.pelleren.burgerking.presenter.burgerking_register

import com.pelleren.sdk.service.BzbsInstance

interface BurgerKingRegisterPresenter {
    fun callApiValidateRegister(
        appId: String? = BzbsInstance.instance.appId,
        contactNumber: String,
        email: String,
        username: String
    )
}
