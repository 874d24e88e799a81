/*
 * Shows market entries in a RecyclerView, where a null entry in items stands for a loading row.
 * getItemViewType maps each position to the item or loading type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, giving item rows the base adapter's click
 * listener.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.LoadingViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketListViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class MarketListAdapter: BaseRecyclerAdapter(){

    /**
     * Assigning a new list refreshes every row, but adding or removing entries in the current list
     * does not run this setter, so the caller must then notify the adapter itself.
     */
    var items:ArrayList<MarketListModel?> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val viewTypeItem = 1

    // A null entry marks the loading row
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) viewTypeLoading else viewTypeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_list, parent, false)
            MarketListViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MarketListViewHolder -> {
                val model = items[position]
                // Skips binding when the entry is null, which should not happen for an item row
                // because null positions get the loading type.
                model?.let {
                    holder.onBind(it)
                    holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
                }
            }
            is LoadingViewHolder -> holder.onBind()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
