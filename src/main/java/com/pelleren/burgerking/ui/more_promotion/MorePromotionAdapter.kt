/*
 * Shows a list of DashboardModel items, each as a large dashboard card inflated from a single
 * layout.
 */
package com.pelleren.burgerking.ui.more_promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.DashboardBigViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel

class MorePromotionAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list replaces it wholesale and redraws every row.
     */
    var dashboards: ArrayList<DashboardModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DashboardBigViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_dashboard_big, parent, false)
        ).apply {
            // The listener is attached once, when the holder is created, so each holder keeps the
            // listener the adapter held at that moment.
            setOnItemAdapterClickListener(this@MorePromotionAdapter.onItemAdapterClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DashboardBigViewHolder).apply {
            onBind(dashboards[position])
        }
    }

    override fun getItemCount(): Int = dashboards.size
}
