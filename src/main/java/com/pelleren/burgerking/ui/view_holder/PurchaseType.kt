/*
 * Eleven purchase type codes, 0 through 10; each name has its own value.
 */
package com.pelleren.burgerking.ui.view_holder

object PurchaseType {
    val TYPE_DRAW = 0
    val TYPE_FREE = 1
    val TYPE_DEAL = 2
    val TYPE_BUY = 3
    val TYPE_BID = 4
    val TYPE_SURVEY = 5
    val TYPE_INSTALL = 6
    val TYPE_REGISTER = 7
    val TYPE_INTERFACE = 8
    val TYPE_EVENT = 9
    val TYPE_MEDIA = 10
}
