/*
 * Holds three fixed delivery provider names as compile-time string constants.
 */
package com.pelleren.burgerking.model

object DeliveryType {
    const val GRAB = "Grab"
    const val LALAMOVE = "Lalamove"
    const val GRAB_DELIVERY = "GrabDelivery"
}
