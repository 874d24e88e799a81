/*
 * Callbacks that receive reorder and favourite results; on failure the model argument stays at its
 * null default.
 */
package com.pelleren.burgerking.presenter.order

import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.service.model.BzbsResponse

interface OrderView {
    fun responseReorder(success: Boolean, response: BzbsResponse?, result: CartModel? = null)
    fun responseFavourite(success: Boolean, response: BzbsResponse?, result: OrderHistoryModel? = null)
}
