/*
 * Singleton () -> Unit callback; calling invoke has no effect.
 */
package com.pelleren.burgerking.ui.checkout.fragment

object DeliveryNoOpCallback3 : () -> Unit {
    override fun invoke() {}
}
