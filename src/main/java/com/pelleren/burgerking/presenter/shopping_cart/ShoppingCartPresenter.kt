/*
 * Contract for adding to cart; appName defaults to "burgerking", params to null.
 */
package com.pelleren.burgerking.presenter.shopping_cart

import com.pelleren.sdk.service.http.HttpParams

interface ShoppingCartPresenter {
    fun callApiAddToCart(appName: String = "burgerking", params: HttpParams? = null)
}
