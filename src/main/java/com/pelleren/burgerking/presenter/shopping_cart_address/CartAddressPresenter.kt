/*
 * Contract for submitting a cart address and checking branch availability.
 */
package com.pelleren.burgerking.presenter.shopping_cart_address

import com.pelleren.sdk.service.http.HttpParams

interface CartAddressPresenter {
    fun callApiCartAddress(params: HttpParams)
    fun callApiBranchAvailability()
}
