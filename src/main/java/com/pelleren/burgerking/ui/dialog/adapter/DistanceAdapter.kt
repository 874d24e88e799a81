/*
 * Shows a list of `DistanceModel` rows in one holder type, and each bound row gets the adapter's
 * click listener.
 */
package com.pelleren.burgerking.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.DistanceModel
import com.pelleren.burgerking.ui.view_holder.DistanceViewHolder

class DistanceAdapter : BaseRecyclerAdapter() {
    var items = arrayListOf<DistanceModel>()
        set(value) {
            // The list given is stored without a copy, so a later change made inside that list
            // does not redraw the rows until `items` is assigned again.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DistanceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_distance, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DistanceViewHolder) {
            holder.onBind(position, items[position])
            // The listener is set again on each bind, so recycled holders pick up the current
            // listener.
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }
    }

}
