/*
 * Named integer codes for order delivery states; only CANCELED is negative.
 */
package com.pelleren.burgerking.model

object OrderDeliveryStatus {

    const val CANCELED = -1
    const val PLACED = 1
    const val ROUTE = 2
    const val COMPLETED = 3
    const val READY_TO_PICK = 5
    const val PICKED_UP = 6

}
