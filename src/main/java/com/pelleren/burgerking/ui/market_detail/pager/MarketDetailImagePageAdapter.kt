/*
 * Builds each gallery page on demand: it inflates the picture layout, binds it through
 * MarketDetailImageViewHolder and attaches it to the pager. The inflated view is itself the key
 * the pager keeps for the page, so isViewFromObject compares against it and destroyItem removes
 * it. The page count follows the list given at construction.
 */
package com.pelleren.burgerking.ui.market_detail.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.view_holder.MarketDetailImageViewHolder
import com.pelleren.sdk.action.model.market_place.detail.Picture
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * The gallery of a campaign: one page per picture; a tap on a picture goes to the listener.
 */
class MarketDetailImagePageAdapter(
    private val mContext: Context,
    private val items: List<Picture>,
    private val onItemAdapterClickListener: OnItemAdapterClickListener? = null
) : PagerAdapter() {

    /**
     * The layout is inflated unattached and then added once by hand, so the same view can be
     * returned as the page key; position must be inside items.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.view_holder_market_detail_image, container, false)
        MarketDetailImageViewHolder(layout, onItemAdapterClickListener).onBind(items[position], position)
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem for this position.
        container.removeView(obj as View)
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
