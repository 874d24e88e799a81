/*
 * Receives add-to-cart outcomes; a CartModel comes only on success, otherwise it defaults to null.
 */
package com.pelleren.burgerking.presenter.shopping_cart

import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ShoppingCartView {
    fun responseAddToCart(success: Boolean = false, response: BzbsResponse? = null, result: CartModel? = null)
}
