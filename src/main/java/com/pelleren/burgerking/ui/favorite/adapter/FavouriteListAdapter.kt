/*
 * Lists favourite menu items, one FavoriteMenuItemViewHolder per MarketListModel, with every
 * holder marked as favourite.
 */
package com.pelleren.burgerking.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.FavoriteMenuItemViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class FavouriteListAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list redraws all rows at once; no per-item change is computed.
     */
    var items = listOf<MarketListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_favorite_menu_item, parent, false)
        return FavoriteMenuItemViewHolder(v).apply {
            // Copied once when the holder is created, so the adapter's listener must be set before
            // rows are first laid out, or existing holders keep the old one.
            onItemAdapterClickListener = this@FavouriteListAdapter.onItemAdapterClickListener
            isFavorite = true
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavoriteMenuItemViewHolder) {
            holder.onBind(items[position], position)
        }
    }

}
