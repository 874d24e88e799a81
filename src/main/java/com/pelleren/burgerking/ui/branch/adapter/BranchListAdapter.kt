/*
 * Shows a list of AppPlaceModel entries as store rows, with null entries shown as loading rows.
 * Assigning items replaces the whole list and redraws every row. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills store rows and
 * hands them the click listener.
 */
package com.pelleren.burgerking.ui.branch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.ui.view_holder.LoadingViewHolder
import com.pelleren.burgerking.ui.view_holder.StoreViewHolder

class BranchListAdapter : BaseRecyclerAdapter() {

    /**
     * Only a new assignment notifies the adapter; adding to or removing from the current list in
     * place does not.
     */
    var items: ArrayList<AppPlaceModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val viewTypeItem = 1

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) viewTypeLoading else viewTypeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than viewTypeItem gets a loading holder.
        if (viewType == viewTypeItem) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_store, parent, false)
            holder = StoreViewHolder(view)
        }
        else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_loading, parent, false)
            holder = LoadingViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreViewHolder) {
            val model = items[position]
            holder.onBind(model, null)
            // Set on every bind because holders are reused for different positions.
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        }
        else if (holder is LoadingViewHolder) {
            holder.onBind()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
