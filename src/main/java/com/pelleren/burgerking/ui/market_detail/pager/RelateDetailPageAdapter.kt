/*
 * ViewPager adapter over a list of MarketListModel passed in at construction, one page per entry,
 * each drawn with RelateImageViewHolder. A null list gives a count of zero, so the pager requests
 * no pages.
 */
package com.pelleren.burgerking.ui.market_detail.pager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.view_holder.RelateImageViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class RelateDetailPageAdapter(
    private val mContext: Context,
    private val onItemAdapterClickListener: OnItemAdapterClickListener? = null,
    private val result: ArrayList<MarketListModel>?
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        @SuppressLint("InflateParams") val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_holder_related_reward_list, null)
        val holder = RelateImageViewHolder(view, onItemAdapterClickListener)
        // Guards against the null list. Since getCount is zero in that case, this branch only runs
        // when a list exists.
        result?.let {
            holder.onBind(it[position], position)
            holder.onItemAdapterClickListener = onItemAdapterClickListener

        }
        // Index 0 is acceptable because isViewFromObject matches pages by view identity, not by
        // child order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return result?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
