/*
 * Binds cart items to rows, one row per list entry. Each row's holder gets this adapter's click
 * listener when it is created.
 */
package com.pelleren.burgerking.ui.shopping_bag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.BaseCartItemModel
import com.pelleren.burgerking.ui.view_holder.CartItemViewHolder

class CartItemAdapter : BaseRecyclerAdapter() {
    /**
     * Only assigning a new list triggers a full refresh; changing the current list in place does
     * not.
     */
    var items = arrayListOf<BaseCartItemModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CartItemViewHolder)
            ?.also { it.bind(items[position], position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = CartItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_cart_item, parent, false))
        // The listener is copied at creation time, so a listener set on the adapter later does not
        // reach holders that already exist.
        viewHolder.onItemAdapterClickListener = this.onItemAdapterClickListener
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
