/*
 * Enumerates the order fulfilment choices, plus a branch-selection choice.
 */
package com.pelleren.burgerking.ui.delivery_method

enum class DeliveryMethod {
    DELIVERY,
    PICKUP,
    IN_STORE,
    SELECT_BRANCH
}
