/*
 * Shows an order's contents in an inner vertical list, using a TrackingOrderAdapter set to its
 * tracking type.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingItemBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.ui.review.adapter.TrackingOrderAdapter

class TrackingViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingItemBinding>(itemView) {
    /**
     * The adapter is created once per holder and reused on every bind. Each bind resets its type
     * and swaps in the new order.
     */
    private var adapter = TrackingOrderAdapter()

    fun onBind(item: OrderHistoryModel, position: Int) {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Turned off so the inner list leaves nested scrolling to its parent list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter.apply {
                setType(TrackingOrderAdapter.typeTracking)
                order = item
            }
        }
    }
}
