/*
 * Feeds a ViewPager one welcome banner per DashboardModel: the pager asks for a page, which is
 * inflated, bound, added to the container and returned as its own key, then removed again when the
 * pager drops it.
 */
package com.pelleren.burgerking.ui.welcome_page.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.view_holder.WelcomeDashboardBigViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel

/**
 * One welcome banner page per dashboard item.
 */
class WelcomePagePageAdapter(
    private val mContext: Context,
    private val items: ArrayList<DashboardModel>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.view_holder_welcome_dashboard_big, container, false)
        WelcomeDashboardBigViewHolder(layout).onBind(items[position])
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = items.size

    /**
     * This check holds because instantiateItem returns the inflated view itself as the page's key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
