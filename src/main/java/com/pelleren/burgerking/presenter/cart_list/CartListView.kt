/*
 * Defines callbacks for each operation in CartListPresenterImpl, all with empty default bodies, so
 * a view overrides only what it needs. Every parameter has a default, and failure calls pass only
 * success and response, so result stays null.
 */
package com.pelleren.burgerking.presenter.cart_list

import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CartListView {
    fun responseCartList(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: ArrayList<CartItemModel>? = null
    ) {

    }

    /**
     * CartListPresenterImpl calls this without a result on both success and failure.
     */
    fun responseDeleteCart(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: DeleteCartItemModel? = null
    ) {

    }

    fun responseDeleteAllCart(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: DeleteCartItemModel? = null
    ) {

    }

    fun responseSaveCart(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: DeliveryMethodModel? = null
    ) {

    }

    /**
     * result is typed Any?, and the presenter never passes it, on success or failure.
     */
    fun responseSyncCart(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: Any? = null
    ) {

    }
}
