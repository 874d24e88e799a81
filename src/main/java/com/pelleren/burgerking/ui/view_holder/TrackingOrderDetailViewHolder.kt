/*
 * Shows the items of one order collapsed to the first entry, with a toggle that expands to the
 * full list and collapses it again. The temp list holds what the adapter currently shows. The size
 * of the adapter's details decides which way the next tap goes.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailBinding
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.ui.favorite.adapter.OrderDetailAdapter
import com.pelleren.sdk.utils.sizeOf

class TrackingOrderDetailViewHolder(itemView : View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderDetailBinding>(itemView){

    private var adapter: OrderDetailAdapter = OrderDetailAdapter()
    /**
     * Either a one-element list holding the first item or a copy of the whole list, depending on
     * the toggle state.
     */
    private var temp = ArrayList<OrderDetailModel>()

    fun bind(data: ArrayList<OrderDetailModel>, position: Int){

        val item = data


        with(binding){

            with(recyclerView){
                this.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
                this.isNestedScrollingEnabled = false
            }
            // The toggle and its divider are hidden only when there is exactly one item; with zero
            // or several items they stay visible.
            binding.contentMore.visibility = if(item.sizeOf() == 1){View.GONE } else{View.VISIBLE}
            binding.lineMore.visibility = if(item.sizeOf() == 1){View.GONE } else{View.VISIBLE}
            binding.contentMore.setOnClickListener {
                // One shown row means collapsed, so the tap expands to a copy of the full list
                // with the arrow at 270°. Otherwise it collapses to the first item with the arrow
                // at 90°. With 3 items, the first tap shows 3 rows and the second shows 1.
                if(adapter.details.sizeOf() == 1){
                    tvMore.text = getString(R.string.order_history_less)
                    temp = ArrayList<OrderDetailModel>(item)
                    imageArrow.rotation = 270f
                    adapter.details = temp
                }
                else{
                    tvMore.text = getString(R.string.order_history_more_details)
                    if(item.sizeOf() > 0) {
                        imageArrow.rotation = 90f
                        temp = arrayListOf(item[0])
                    }
                    adapter.details = temp
                }

            }

            // The adapter type is set before any details are assigned.
            adapter.adapterType = 2
            // Each bind resets a recycled holder to the collapsed state with only the first item,
            // whatever state it had before.
            if(item.sizeOf() > 0){
                temp = arrayListOf(item[0])
            }
            imageArrow.rotation = 90f
            tvMore.text = getString(R.string.order_history_more_details)
            adapter.details = temp
            recyclerView.adapter = adapter

        }


    }


}
