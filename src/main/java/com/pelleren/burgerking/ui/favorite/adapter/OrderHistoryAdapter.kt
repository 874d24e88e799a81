/*
 * Lists past orders, one FavoriteOrderListViewHolder per OrderHistoryModel, passing each row its
 * position and the adapter's click listener.
 */
package com.pelleren.burgerking.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderListViewHolder

class OrderHistoryAdapter : BaseRecyclerAdapter() {

    /**
     * Has no refreshing setter: after replacing or changing this list, the caller must notify the
     * adapter itself.
     */
    var items = ArrayList<OrderHistoryModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_favorite_order_list, parent, false)
        return FavoriteOrderListViewHolder(v).apply {
            onItemAdapterClickListener = this@OrderHistoryAdapter.onItemAdapterClickListener
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavoriteOrderListViewHolder) {
            holder.onBind(items[position], position)
            // Reassigned on every bind, so rows pick up the adapter's current listener even if it
            // changed after their holder was created.
            holder.onItemAdapterClickListener = onItemAdapterClickListener

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
