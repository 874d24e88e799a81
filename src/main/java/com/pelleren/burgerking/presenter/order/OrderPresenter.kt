/*
 * Contract for reordering a past order and toggling its favourite flag.
 */
package com.pelleren.burgerking.presenter.order

interface OrderPresenter {
    fun callApiReorder(appName: String = "burgerking", tranId: String)
    fun callApiToggleFavourite(appName: String = "burgerking", tranId: String)
}
