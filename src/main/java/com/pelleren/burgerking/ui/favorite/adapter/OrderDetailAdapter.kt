/*
 * Renders order line items in one of two layouts, chosen for the whole list by adapterType: the
 * tracking detail row or the favourite order detail row. getItemViewType returns the same type for
 * every position, onCreateViewHolder inflates the matching holder, and onBindViewHolder passes it
 * details[position], adding the isFavorite flag for order detail rows.
 */
package com.pelleren.burgerking.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderDetailViewHolder
import com.pelleren.burgerking.ui.view_holder.TrackingOrderDetailItemViewHolder

class OrderDetailAdapter : BaseRecyclerAdapter() {


    var details = ArrayList<OrderDetailModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read in onBindViewHolder, so a change shows only on rows bound after it.
     */
    var isFavorite = false
    /**
     * Any value other than TYPE_TRACKING_DETAIL, for example 0 or 3, yields the order detail
     * layout.
     */
    var adapterType = TYPE_ORDER_DETAIL

    companion object {
        const val TYPE_ORDER_DETAIL = 1
        const val TYPE_TRACKING_DETAIL = 2
        
    }
    
    override fun getItemViewType(position: Int): Int {
        return if (adapterType == TYPE_TRACKING_DETAIL) {
            TYPE_TRACKING_DETAIL
        } else TYPE_ORDER_DETAIL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        
        // Anything but 2 inflates the order detail layout.
        return if (viewType == TYPE_TRACKING_DETAIL) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tracking_order_detail_item, parent, false)
            TrackingOrderDetailItemViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_detail_list, parent, false)
            return FavoriteOrderDetailViewHolder(v)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is FavoriteOrderDetailViewHolder) {
            holder.isFavorite = isFavorite
            holder.onBind(details[position])
        }

        if (holder is TrackingOrderDetailItemViewHolder) {
            holder.onBind(details[position])
        }

    }

    override fun getItemCount(): Int {
        return details.size
    }
}
