/*
 * Receives the key lookup; on failure, result is null and response may be.
 */
package com.pelleren.burgerking.presenter.omise

import com.pelleren.burgerking.model.OmiseKeyModel
import com.pelleren.sdk.service.model.BzbsResponse

interface OmiseView{
    fun responseOmiseKey(success: Boolean = false,response: BzbsResponse?,result: OmiseKeyModel?)
}
