/*
 * Drives a RecyclerView in one of two modes chosen by setType. Tracking mode shows four fixed rows
 * built from order: header status, order place, order detail and summary. Detail mode shows one
 * thin row per entry of item. getItemViewType maps the mode and position to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks what to bind by the
 * holder's class. Assigning item or order refreshes the whole list, but setType does not, so the
 * mode should be set before the data arrives.
 */
package com.pelleren.burgerking.ui.review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.ui.view_holder.OrderDetailSubItemViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderDetailViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderHeaderStatusViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderPlaceViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderStatusViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderSummaryViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderThinViewHolder
import java.util.ArrayList

class TrackingOrderAdapter(
) : BaseRecyclerAdapter() {

    companion object {
        /**
         * Mode values for setType. Only typeTracking is tested for, so any other value behaves
         * like detail mode.
         */
        val typeTracking = 1
        val typeDetail = 2
    }

    /**
     * View type ids. They are compared only inside this adapter; types that have no case in
     * onCreateViewHolder get the thin layout.
     */
    private val viewLoading = 4
    private val viewOrderPlace = 1
    private val viewOrderStatus = 2
    private val viewOrderDetail = 3
    private val viewItem = 5
    private val viewHeaderStatus = 6
    private val viewOrderSummary = 7

    /**
     * Starts in detail mode, so item drives the list until setType switches it.
     */
    private var adapterType = typeDetail

    /**
     * Only assigning a new list refreshes the view. Changing the current list in place sends no
     * notification.
     */
    var item: ArrayList<ItemDetailModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var order: OrderHistoryModel = OrderHistoryModel()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * In tracking mode the type comes from the position alone. For example, position 2 gives
     * viewOrderDetail, which binds order.items. In detail mode every row is viewItem.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adapterType == typeTracking) {
            when (position) {
                0 -> viewHeaderStatus
                1 -> viewOrderPlace
                2 -> viewOrderDetail
                3 -> viewOrderSummary
                else -> viewLoading
            }
        } else {
            viewItem
        }

    }

    /**
     * Only stores the mode. The caller must refresh the list, or assign item or order afterwards,
     * for the change to show.
     */
    fun setType(type: Int) {
        adapterType = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                viewItem -> {
                    TrackingOrderThinViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_thin, parent, false))
                }

                viewHeaderStatus -> {
                    TrackingOrderHeaderStatusViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_header_status, parent, false))
                }

                viewOrderPlace -> {
                    TrackingOrderPlaceViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_place, parent, false))
                }

                viewOrderStatus -> {
                    TrackingOrderStatusViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_status, parent, false))
                }
                viewOrderDetail -> {
                    TrackingOrderDetailViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_detail, parent, false))
                }
                viewOrderSummary -> {
                    TrackingOrderSummaryViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_summary, parent, false))
                }

                else -> {
                    TrackingOrderThinViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_tracking_order_thin, parent, false))

                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separate if checks rather than else-if; each holder class matches at most one branch, so
        // only one bind runs.
        if (holder is TrackingOrderHeaderStatusViewHolder) {
            holder.bind(order, position)
        }

        if (holder is TrackingOrderPlaceViewHolder) {
            holder.bind(order, position)
        }

        if (holder is TrackingOrderStatusViewHolder) {
            holder.bind(order, position)
        }

        if (holder is OrderDetailSubItemViewHolder) {
            holder.onBind(item[position])
        }

        if (holder is TrackingOrderDetailViewHolder) {
            // This holder gets the whole order.items list together with its position.
            holder.bind(order.items, position)
        }

        if (holder is TrackingOrderSummaryViewHolder) {
            holder.bind(order, position)
        }

        if (holder is TrackingOrderThinViewHolder) {
            // In detail mode position stays below item.size, because getItemCount returns that
            // size.
            holder.onBind(item[position])
        }
    }

    override fun getItemCount(): Int =
            if (adapterType == typeTracking) {
                // Fixed at four rows, one for each tracking position, whatever the order holds.
                4
            } else {
                item.size
            }
}
