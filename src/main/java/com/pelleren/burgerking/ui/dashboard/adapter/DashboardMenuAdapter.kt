/*
 * Lists dashboard entries in a RecyclerView with a single row type: every row inflates the same
 * layout into a DashboardMenuViewHolder, which receives its entry and its position. Assigning a
 * new items list refreshes every row.
 */
package com.pelleren.burgerking.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.DashboardMenuViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel

class DashboardMenuAdapter : BaseRecyclerAdapter() {

    var items : ArrayList<DashboardModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_market_menu, parent, false)
        val holder : DashboardMenuViewHolder = DashboardMenuViewHolder(view)

        return holder
    }

    /**
     * Binds the entry first, then sets the adapter's listener on every bind, so a recycled holder
     * picks up the listener value current at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder){
            is DashboardMenuViewHolder -> {
                holder.onBind(items[position], position)
            }
        }

        when(holder){
            is DashboardMenuViewHolder -> {
                holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
