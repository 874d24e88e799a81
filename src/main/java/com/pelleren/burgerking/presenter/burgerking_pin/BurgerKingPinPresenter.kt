/*
 * Declares three PIN calls: check a number, change its PIN with a refcode, and set up a new one.
 * appId defaults to the BzbsInstance value at each call.
 */
package com.pelleren.burgerking.presenter.burgerking_pin

import com.pelleren.sdk.service.BzbsInstance

interface BurgerKingPinPresenter {
    fun callApiCheckPin(appId : String? = BzbsInstance.getInstance().appId, contactNumber : String)
    fun callApiChangePin(appId : String? = BzbsInstance.getInstance().appId, contactNumber: String, pin : String, confirmPin : String, refCode : String)
    fun callApiSetupNewPin(appId : String? = BzbsInstance.getInstance().appId, username : String, refCode : String, change : String)
}
