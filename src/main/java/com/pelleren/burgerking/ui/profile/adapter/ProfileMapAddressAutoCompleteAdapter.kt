/*
 * Shows Places autocomplete predictions as a RecyclerView list of location rows. Replacing items
 * redraws the whole list. Each bound row gets its prediction, its position and the click listener
 * inherited from BaseRecyclerAdapter. The row count comes from items.
 */
package com.pelleren.burgerking.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.LocationAutoCompleteViewHolder
import com.pelleren.sdk.utils.sizeOf
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.ArrayList

class ProfileMapAddressAutoCompleteAdapter : BaseRecyclerAdapter() {

    /**
     * Assign a new list rather than editing this one in place. Only the setter calls
     * notifyDataSetChanged, so in-place edits leave the screen showing stale rows.
     */
    var items = ArrayList<AutocompletePrediction>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_location_auto_complete, parent, false
        )
        return LocationAutoCompleteViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationAutoCompleteViewHolder) {
            val model = items[position]
            holder.onBind(model, position)
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        }
    }

    override fun getItemCount(): Int {
        return items.sizeOf()
    }

}
