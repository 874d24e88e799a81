package com.pelleren.burgerking.presenter.cart_count

interface CartCountPresenter {
    /** Asks for the number of items in the cart; with isHowkBag the quantities are counted, not the lines. */
    fun callApiCartCount(isHowkBag: Boolean)
}
