/*
 * Pages a list of dashboard models for a ViewPager. The constructor's viewType picks one of four
 * layouts, and each page view is built on demand from it, with the model at that position bound
 * through a matching view holder. Each page view is added to the container and returned as its own
 * key. That is why isViewFromObject compares the view with the key, and why destroyItem casts the
 * key back to a View to remove it. The click listener is read only when a page is instantiated, so
 * changing it later affects only pages created afterwards.
 */
package com.pelleren.burgerking.ui.dashboard.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.view_holder.DashboardBigViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardMediumViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardSmallViewHolder
import com.pelleren.burgerking.ui.view_holder.WelcomeDashboardBigViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import java.util.ArrayList

class DashboardPageAdapter(
    private val mContext: Context,
    private val items: ArrayList<DashboardModel>,
    private val viewType: Int,
    var onItemAdapterClickListener: OnItemAdapterClickListener? = null
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The small layout is inflated first so that the else branch can use it; types 6, 5 and 15
        // replace it, and this first inflation goes unused for them.
        var layout = inflater.inflate(R.layout.view_holder_dashboard_small, null)
        // 5 = medium, 6 = big, 15 = welcome big, anything else = small
        when (viewType) {
            6 -> {
                layout = inflater.inflate(R.layout.view_holder_dashboard_big, null)
                DashboardBigViewHolder(layout).run {
                    // The position is bounded by getCount, so indexing stays within items as long
                    // as the list is not changed without notifying the adapter.
                    onBind(items[position])
                    setOnItemAdapterClickListener(this@DashboardPageAdapter.onItemAdapterClickListener)
                }
            }
            5 -> {
                layout = inflater.inflate(R.layout.view_holder_dashboard_medium, null)
                DashboardMediumViewHolder(layout).run {
                    onBind(items[position])
                    setOnItemAdapterClickListener(this@DashboardPageAdapter.onItemAdapterClickListener)
                }
            }
            15 -> {
                layout = inflater.inflate(R.layout.view_holder_welcome_dashboard_big, null)
                WelcomeDashboardBigViewHolder(layout).run {
                    onBind(items[position])
                    setOnItemAdapterClickListener(this@DashboardPageAdapter.onItemAdapterClickListener)
                }
            }
            else -> {
                DashboardSmallViewHolder(layout).run {
                    onBind(items[position])
                    setOnItemAdapterClickListener(this@DashboardPageAdapter.onItemAdapterClickListener)
                }
            }
        }
        // Attaching the view here is required by PagerAdapter; without it the page would never
        // appear, and destroyItem would have nothing to remove.
        container.addView(layout, 0)

        // The view itself is the key object that ViewPager later passes back to isViewFromObject
        // and destroyItem.
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // The adapter keeps a reference to the caller's list, so a change to it must be followed
        // by notifyDataSetChanged before ViewPager sees the new count.
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

}
