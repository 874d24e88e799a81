/*
 * Stateless singleton () -> Unit callback; invoking it does nothing.
 */
package com.pelleren.burgerking.ui.checkout.fragment

object DeliveryNoOpCallback1 : () -> Unit {
    override fun invoke() {}
}
