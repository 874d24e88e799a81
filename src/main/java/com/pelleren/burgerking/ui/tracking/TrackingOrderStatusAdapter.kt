/*
 * Lists the delivery status steps of one order, with one row per step. Each row's holder receives
 * the whole order and its row position.
 */
package com.pelleren.burgerking.ui.tracking

import com.pelleren.burgerking.model.OrderDeliveryStatus
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.ui.view_holder.TrackingOrderStatusItemViewHolder

class TrackingOrderStatusAdapter : BaseRecyclerAdapter() {

    var order: OrderHistoryModel = OrderHistoryModel()
        set(value) = run {
            field = value
            // Refreshes all rows because a new order can change both the row contents and the row
            // count, which is either two or three.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_tracking_order_status_item, parent, false)
        return TrackingOrderStatusItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TrackingOrderStatusItemViewHolder) {
            holder.bind(order,position)
        }
    }

    override fun getItemCount(): Int {
        // A canceled order shows two rows, and an order with any other status shows three.
        return if (order.vendorStatus == OrderDeliveryStatus.CANCELED) 2 else 3
    }


}
