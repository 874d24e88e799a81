/*
 * Feeds a ViewPager with one inflated banner page for each DashboardModel, binding each page
 * through DashboardBigViewHolder and handing each holder the optional listener. The inflated view
 * is itself the page key: instantiateItem returns it, isViewFromObject compares against it and
 * destroyItem removes it.
 */
package com.pelleren.burgerking.ui.catering.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.view_holder.DashboardBigViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * One big banner page per catering dashboard item; a tap on a banner goes to the listener.
 */
class CateringPagerAdapter(
    private val mContext: Context,
    private val items: ArrayList<DashboardModel>,
    private val onItemAdapterClickListener: OnItemAdapterClickListener? = null
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the container a few lines below.
        val layout = LayoutInflater.from(mContext).inflate(R.layout.view_holder_dashboard_big, container, false)
        DashboardBigViewHolder(layout).run {
            onBind(items[position])
            setOnItemAdapterClickListener(this@CateringPagerAdapter.onItemAdapterClickListener)
        }
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * An empty list gives no pages.
     */
    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
