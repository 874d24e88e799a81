/*
 * Contract for loading cart promotions for an address key.
 */
package com.pelleren.burgerking.presenter.promotion

interface PromotionPresenter {

    fun callServicePromotion(addressKey: String?)
}
