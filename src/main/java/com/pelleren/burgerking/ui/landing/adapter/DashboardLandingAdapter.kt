/*
 * Feeds a RecyclerView with dashboard entries, picking one of two card layouts for each entry.
 * getItemViewType turns an entry's type and size into a view-type code, onCreateViewHolder
 * inflates the matching layout and holder for that code, and onBindViewHolder hands the entry at
 * that position to the holder. Assigning a new dashboards list replaces the data and redraws the
 * whole list. The click listener held by the base adapter is copied onto every holder, so taps on
 * a card reach whoever set that listener on the adapter.
 */
package com.pelleren.burgerking.ui.landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.ui.view_holder.LandingDashboardBigViewHolder
import com.pelleren.burgerking.ui.view_holder.LandingDashboardMediumViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel

class DashboardLandingAdapter : BaseRecyclerAdapter() {

    /**
     * Only a reassignment runs this setter and calls notifyDataSetChanged; adding to or removing
     * from the current list in place sends no change notice.
     */
    var dashboards: ArrayList<DashboardModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        const val viewMedium = 1
        const val viewBig = 2
        const val viewEmpty = 99
    }

    override fun getItemViewType(position: Int): Int {
        // Only an entry whose type is "link" and size is "small" gets the medium code. Every other
        // entry, type "none" included, gets the big one, so "link"/"large" gives viewBig.
        // viewEmpty comes back only for a position past the end of the list.
        return if (dashboards.isNotEmpty() && position < dashboards.size) {
            if (dashboards[position].type == "link" && dashboards[position].size == "small") {
                viewMedium
            } else if (dashboards[position].type == "none") {
                viewBig
            } else {
                viewBig
            }
        } else {
            viewEmpty
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any code other than medium or big, viewEmpty included, falls back to the big layout, so
        // every code still yields a holder.
        val baseHolder: BaseRecyclerHolderBinding<*> = when (viewType) {
            viewMedium -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_landing_dashboard_medium,
                    parent,
                    false
                )
                LandingDashboardMediumViewHolder(view)
            }

            viewBig -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_landing_dashboard_big,
                    parent,
                    false
                )
                LandingDashboardBigViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_landing_dashboard_big,
                    parent,
                    false
                )
                LandingDashboardBigViewHolder(view)
            }
        }
        baseHolder.onItemAdapterClickListener = this.onItemAdapterClickListener
        return baseHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LandingDashboardMediumViewHolder -> {
                holder.onBind(dashboards[position])
                // The listener is set again on each bind, so a listener changed on the adapter
                // after holders exist still reaches recycled holders.
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
            }

            is LandingDashboardBigViewHolder -> {
                // Unlike the medium holder, the big holder also receives the position.
                holder.onBind(dashboards[position], position)
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
            }
        }
    }

    override fun getItemCount(): Int = dashboards.size
}
