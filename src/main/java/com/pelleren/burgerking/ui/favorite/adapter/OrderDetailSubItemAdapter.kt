/*
 * Shows the sub items of an order detail, one OrderDetailSubItemViewHolder per ItemDetailModel, in
 * a single view type.
 */
package com.pelleren.burgerking.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.burgerking.ui.view_holder.OrderDetailSubItemViewHolder

class OrderDetailSubItemAdapter : BaseRecyclerAdapter() {


    /**
     * Assigning a new list refreshes every row; adding to the current list in place does not, and
     * needs a separate notify call.
     */
    var item = ArrayList<ItemDetailModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_detail_sub_item, parent, false)
        return OrderDetailSubItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Rows of other holder types are left unbound.
        if (holder is OrderDetailSubItemViewHolder) {
            holder.onBind(item[position])
        }

    }

    override fun getItemCount(): Int {
        return item.size
    }
}
