/*
 * Binds one order into a nested vertical list. Each bind builds a new TrackingOrderStatusAdapter,
 * gives it the order and attaches it to the item's inner RecyclerView.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.ui.tracking.TrackingOrderStatusAdapter

class TrackingOrderStatusViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderStatusBinding>(itemView) {

    fun bind(data: OrderHistoryModel, position: Int) {
        // When binding is null, the holder is left unchanged.
        binding?.let {
            it.recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Nested scrolling is turned off so the inner list does not take part in nested
                // scrolling with its parent list.
                isNestedScrollingEnabled = false
                val statusAdapter = TrackingOrderStatusAdapter()
                statusAdapter.order = data
                adapter = statusAdapter
            }
        }


    }
}
