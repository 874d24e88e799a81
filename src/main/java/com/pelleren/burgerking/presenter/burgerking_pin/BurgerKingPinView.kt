/*
 * Callbacks for the PIN presenter, each with an empty default body. Only responseCheckPin carries
 * a parsed model. The other two get just the flag and the response.
 */
package com.pelleren.burgerking.presenter.burgerking_pin

import com.pelleren.burgerking.model.CheckPinModel
import com.pelleren.sdk.service.model.BzbsResponse

interface BurgerKingPinView {
    fun responseCheckPin(success : Boolean = false, response: BzbsResponse? = null, result: CheckPinModel? = null){}
    fun responseChangePin(success : Boolean = false, response : BzbsResponse? = null){}
    fun responseSetupNewPin(success : Boolean = false, response : BzbsResponse? = null){}
}
