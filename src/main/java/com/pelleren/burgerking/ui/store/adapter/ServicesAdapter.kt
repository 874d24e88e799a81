/*
 * Shows a list of store service entries in a RecyclerView. Each row is a ServiceItemViewHolder
 * inflated from view_holder_service_item and bound to the entry at its position.
 */
package com.pelleren.burgerking.ui.store.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.ServiceItemViewHolder
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.utils.inflate

class ServicesAdapter : BaseRecyclerAdapter(){

    /**
     * Assigning a new list redraws every row, because notifyDataSetChanged is called after the
     * list is swapped.
     */
    var items: List<PlaceModel.ServicesBean> = listOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceItemViewHolder(parent.inflate(R.layout.view_holder_service_item))
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder, which only creates
     * ServiceItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceItemViewHolder).onBind(
                data = items[position]
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
