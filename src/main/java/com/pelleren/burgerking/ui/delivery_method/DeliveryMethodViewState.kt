/*
 * Tells whether the delivery-method screen edits a choice or runs in checkout.
 */
package com.pelleren.burgerking.ui.delivery_method

enum class DeliveryMethodViewState {
    EDIT,
    CHECK_OUT
}
