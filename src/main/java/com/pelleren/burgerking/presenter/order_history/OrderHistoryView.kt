/*
 * Callbacks for the order history presenter; each receives a success flag, the raw response and,
 * on success, a parsed list.
 */
package com.pelleren.burgerking.presenter.order_history

import com.pelleren.burgerking.model.AppOrderFreeRewardModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.service.model.BzbsResponse
import java.util.ArrayList

interface OrderHistoryView {
    fun responseOrderHistory(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<OrderHistoryModel>? = null)
    fun responseOrderDetail(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<OrderDetailModel>? = null)
    fun responseOrderTracking(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<OrderHistoryModel>? = null)
    /**
     * This one has an empty default body, so implementers may leave it out, and free reward
     * results are then ignored.
     */
    fun responseOrderFreeReward(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<AppOrderFreeRewardModel.Data>? = null) {}
}
