/*
 * Stateless singleton () -> Unit callback whose invoke does nothing.
 */
package com.pelleren.burgerking.ui.checkout.fragment

object DeliveryNoOpCallback2 : () -> Unit {
    override fun invoke() {}
}
