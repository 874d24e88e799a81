/*
 * Declares a single call that requests the cart configuration key.
 */
package com.pelleren.burgerking.presenter.omise

interface OmisePresenter {
    fun callOmiseKey()
}
