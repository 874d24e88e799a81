/*
 * Lists stores in a RecyclerView. Each row is bound to an AppPlaceModel along with the current
 * location and receives the adapter's click listener.
 */
package com.pelleren.burgerking.ui.store.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.ui.view_holder.StoreViewHolder
import com.pelleren.sdk.utils.sizeOf

class StoreAdapter : BaseRecyclerAdapter(){

    /**
     * Passed to every row on bind. Changing it does not refresh rows that are already shown.
     */
    var location: Location? = null

    /**
     * Replacing the list triggers a full refresh through notifyDataSetChanged.
     */
    var items: List<AppPlaceModel> = listOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_store, parent, false))
    }

    /**
     * The safe cast skips binding when the holder is not a StoreViewHolder, instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StoreViewHolder)?.let{
            it.onBind(items[position], location)
            // Set again on every bind, so recycled holders pick up the adapter's current listener.
            it.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun getItemCount(): Int = items.sizeOf()

}
