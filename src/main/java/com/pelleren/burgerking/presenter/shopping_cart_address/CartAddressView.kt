/*
 * Receives the results of both cart address requests; the parameters default to false or null.
 */
package com.pelleren.burgerking.presenter.shopping_cart_address

import com.pelleren.burgerking.model.BranchAvailabilityModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CartAddressView {
    fun responseCartAddress(success: Boolean = false, response: BzbsResponse? = null)
    /**
     * The empty default body lets implementers ignore branch availability.
     */
    fun responseBranchAvailability(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: BranchAvailabilityModel? = null
    ) {
    }
}
