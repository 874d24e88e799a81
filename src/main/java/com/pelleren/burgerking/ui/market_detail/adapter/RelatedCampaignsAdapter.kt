/*
 * Lists MarketListModel entries with RelateImageViewHolder. The listener goes into each holder at
 * creation and again on every bind, so a recycled holder uses the adapter's current listener.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.RelateImageViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.inflate

class RelatedCampaignsAdapter : BaseRecyclerAdapter() {
    var items: List<MarketListModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_related_reward_list)
        return RelateImageViewHolder(view, onItemAdapterClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelateImageViewHolder).onItemAdapterClickListener = onItemAdapterClickListener
        holder.onBind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
