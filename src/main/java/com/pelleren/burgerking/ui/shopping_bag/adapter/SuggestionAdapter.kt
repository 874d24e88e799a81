/*
 * Lists suggested marketplace items, with an optional leading history row when type is 1. Each
 * holder is set up from the adapter's type and flags when it is created, and bound either as the
 * history row or as an item.
 */
package com.pelleren.burgerking.ui.shopping_bag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.CartSuggestItemViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class SuggestionAdapter : BaseRecyclerAdapter() {
    var items = arrayListOf<MarketListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Together with isFavourite and isRelated, this value is copied into each holder only when it
     * is created, so set them before rows are built.
     */
    var type: Int = 1
    var isFavourite = false
    var isRelated = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CartSuggestItemViewHolder)
            ?.also {
                // Type 1 shows a history row first, shifting items by one
                if (type == 1) {
                    if (position == 0) {
                        it.showHistory()
                    } else {
                        // With three items there are four rows: row 0 is history, row 1 binds
                        // items[0] and row 3 binds items[2].
                        it.bind(items[position - 1], position)
                    }
                } else {
                    it.bind(items[position], position)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = CartSuggestItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_shopping_bag_suggest,
                parent,
                false
            )
        )
        viewHolder.onItemAdapterClickListener = this.onItemAdapterClickListener
        viewHolder.type = type
        viewHolder.isFavourite = isFavourite
        viewHolder.isRelated = isRelated
        return viewHolder
    }

    /**
     * This count must match the shift in onBindViewHolder, or the last row would read past the end
     * of the list.
     */
    override fun getItemCount(): Int = if (type == 1) {
        items.size + 1
    } else {
        items.size
    }
}
