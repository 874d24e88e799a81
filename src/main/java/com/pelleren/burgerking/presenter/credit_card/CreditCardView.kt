/*
 * Callbacks the credit-card presenter uses to report each request's outcome. Every method has an
 * empty body, so an implementer overrides only the ones it needs.
 */
package com.pelleren.burgerking.presenter.credit_card

import com.pelleren.burgerking.model.CreditCardResponseModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CreditCardView {

    /**
     * success defaults to false, and the failure paths rely on that by leaving it out; result is
     * null on failure.
     */
    fun responseCreditCardList(
        success: Boolean = false,
        response: BzbsResponse?,
        result: CreditCardResponseModel?
    ) {}

    fun responseCreditCardAdd(success: Boolean = false, response: BzbsResponse?) {}
    fun responseCreditCardDelete(
        success: Boolean = false,
        response: BzbsResponse?,
        result: CreditCardResponseModel?
    ) {}

    fun responseCreditCardDefault(
        success: Boolean = false,
        response: BzbsResponse?,
        result: CreditCardResponseModel?
    ) {}

    fun responseCreditCardKey(success: Boolean = false, response: BzbsResponse?) {}
}
