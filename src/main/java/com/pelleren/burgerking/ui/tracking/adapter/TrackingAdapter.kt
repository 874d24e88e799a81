/*
 * Feeds a RecyclerView with order history: one row per order, plus a trailing footer row for
 * signed-in users who have orders. getItemViewType picks the row kind from the position and the
 * skip-login flag. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder's class.
 */
package com.pelleren.burgerking.ui.tracking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderListViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingFooterViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingViewHolder
import com.pelleren.sdk.utils.sizeOf

class TrackingAdapter : BaseRecyclerAdapter() {


    /**
     * These ids only need to be distinct; onCreateViewHolder's else branch takes the footer id and
     * any unmatched value.
     */
    private val type_tracking = 1
    private val type_footer = 2
    private val type_guest_search = 3

    var items = ArrayList<OrderHistoryModel>()
        set(value) {
            // Only assigning a new list triggers the full redraw; calling add or remove on the
            // current list skips this setter, so the caller must notify.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Position items.size is one past the last order, the footer slot, and it is checked before
     * the login flag; with 3 orders, position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
            if (position == this.items.size) type_footer
            else if (isSkipLogin())
                type_guest_search
            else
                type_tracking

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            type_tracking -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tracking_item, parent, false)
                TrackingViewHolder(itemView)
            }
            type_guest_search -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_favorite_order_list, parent, false)
                FavoriteOrderListViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tracking_footer, parent, false)
                TrackingFooterViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrackingViewHolder -> holder.onBind(items[position], position)
            is TrackingFooterViewHolder -> {
                // Footer and guest rows get the base adapter's current click listener on every
                // bind.
                holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
                holder.onBind()
            }
            is FavoriteOrderListViewHolder -> {
                holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
                holder.onBindSearchGuest(items[position])
            }
        }
    }

    // Signed-in users get one extra footer row after a non-empty list
    override fun getItemCount(): Int =
            if (isSkipLogin()) items.sizeOf()
            else
                if (items.size > 0)
                    /**
                     * With 3 orders this gives 4 rows, and getItemViewType maps the fourth to the
                     * footer.
                     */
                    items.size + 1
                else
                    0
}
