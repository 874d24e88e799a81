package com.pelleren.burgerking.presenter.cart_count

/**
 * Asks for the number of items in the cart. The outcome goes to CartCountView.
 */
interface CartCountPresenter {
    fun callApiCartCount(countQuantity: Boolean)
}
