package com.pelleren.burgerking.presenter.cart_count

import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CartCountView {
    /**
     * The presenter reports no failure that comes without a response.
     */
    fun responseCartCount(success: Boolean, response: BzbsResponse?, result: CartModel? = null)
}
