/*
 * Says whether the order is wanted now or at a chosen time.
 */
package com.pelleren.burgerking.ui.delivery_method

enum class MethodTime {
    NOW,
    SPECIFIC
}
