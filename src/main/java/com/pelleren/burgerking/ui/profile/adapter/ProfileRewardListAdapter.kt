/*
 * Shows reward entries from the market-place list model in a RecyclerView, using the market list
 * row layout. The caller supplies data by assigning items, which redraws all rows. Each row is
 * bound through MarketListViewHolder with the shared click listener from BaseRecyclerAdapter.
 */
package com.pelleren.burgerking.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.MarketListViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.sizeOf
import java.util.ArrayList

class ProfileRewardListAdapter : BaseRecyclerAdapter() {

    /**
     * Replacing this list is the only way the adapter is told to redraw. Adding to it in place
     * shows nothing new until some notify call runs.
     */
    var items = ArrayList<MarketListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_market_list, parent, false
        )
        return MarketListViewHolder(view)
    }

    /**
     * Matching holders get the click listener and their row's model. Other holder types get nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketListViewHolder) {
            val model = items[position]
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
            holder.onBind(model)
        }
    }

    override fun getItemCount(): Int {
        return items.sizeOf()
    }

}
