/*
 * Receives guest results; responseSaveGuest has an empty default body, so implementers need only
 * override responseCheckGuestEmail, and every argument has a default.
 */
package com.pelleren.burgerking.presenter.guest

import com.pelleren.burgerking.model.GuestCheckEmailModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.service.model.BzbsResponse

interface GuestView {

    fun responseCheckGuestEmail(success: Boolean = false, response: BzbsResponse? = null, result: GuestCheckEmailModel? = null)

    fun responseSaveGuest(success: Boolean = false, response: BzbsResponse? = null, result: RegisterModel? = null) {}
}
