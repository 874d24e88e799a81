package com.pelleren.burgerking.presenter.cart_count

import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CartCountView {
    /**
     * response is non-null, so a failure without a response cannot be reported here.
     */
    fun responseCartCount(success: Boolean, response: BzbsResponse, result: CartModel? = null)
}
