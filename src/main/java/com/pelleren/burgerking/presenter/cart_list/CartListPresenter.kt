/*
 * Declares the cart operations: list, delete one row or all rows, save with delivery details, and
 * sync a profile's cart; orderPlan defaults to DineIn, while deliverTime has no default.
 */
package com.pelleren.burgerking.presenter.cart_list

interface CartListPresenter {
    fun callApiCartItemList()
    fun callApiDeleteCartItem(rowKeyId: String = "")
    fun callApiDeleteAllCartItem()
    fun callApiSaveCart(
        json: String?,
        method: String,
        addressKey: String? = null,
        locationId: String? = null,
        deliverTime: Long?,
        center: String? = null,
        orderPlan: String = "DineIn"
    )

    fun callApiSyncCart(
        appName: String? = "burgerking",
        userId: String? = "",
        skipUserId: String? = ""
    )
}
