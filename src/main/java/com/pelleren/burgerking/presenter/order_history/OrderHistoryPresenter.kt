/*
 * Contract for loading order history, details, tracking and free rewards. Defaults declared here
 * also apply to implementers, so top and skip are 0 unless passed.
 */
package com.pelleren.burgerking.presenter.order_history

interface OrderHistoryPresenter {
    fun callApiOrderHistory(appName: String = "burgerking", top: Int? = 0, favourite: Boolean?, skip: Int? = 0, date: String? = null)
    fun callApiOrderDetail(appName: String = "burgerking", top: Int? = 0, tranId: String)
    fun callApiOrderTracking(appName: String = "burgerking", userId: String = "")
    fun callApiOrderGuestTracking(appName: String = "burgerking", orderId: String)
    fun callApiOrderFreeReward(appName: String = "burgerking", orderId: String)
}
