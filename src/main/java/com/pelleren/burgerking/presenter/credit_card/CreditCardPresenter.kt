/*
 * Credit-card operations a screen can request; results come back through a separate view callback
 * interface.
 */
package com.pelleren.burgerking.presenter.credit_card

interface CreditCardPresenter {
    fun callCreditCardKey()
    fun callCreditCardList()
    fun callAddCreditCard(cardId: String? = "", isDefault: Boolean = false)
    fun callDeleteCreditCard(cardId: String? = "")
    fun callDefaultCreditCard(cardId: String? = "")
}
