/*
 * Shows a list of PlaceModel entries in a RecyclerView, one LocationViewHolder per row inflated
 * from view_holder_location. The owner replaces the whole list to redraw it, and each new holder
 * receives the adapter's item click listener.
 */
package com.pelleren.burgerking.ui.pickup_location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.LocationViewHolder
import com.pelleren.sdk.action.model.place.PlaceModel
import java.util.ArrayList

class LocationAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list calls notifyDataSetChanged, which redraws every row; adding to or
     * removing from the current list in place does not notify.
     */
    var locations: ArrayList<PlaceModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is copied when the holder is created, so it must be set on the adapter
        // before the RecyclerView starts creating rows.
        return LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_location
                , parent
                , false
            )
        ).apply { onItemAdapterClickListener = this@LocationAdapter.onItemAdapterClickListener }
    }

    /**
     * Holders of any other type are skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LocationViewHolder)?.onBind(locations[position])
    }

    override fun getItemCount(): Int = locations.size
}
