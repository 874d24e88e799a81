/*
 * ViewPager adapter that builds one page per MultipleAddOnModel. Each time a page is instantiated
 * it inflates a fresh view and binds it through an AddOnMultipleListViewHolder that is not kept.
 * The returned view itself is the page key, matched by identity and removed as-is when destroyed.
 * Assigning tabTitles or items triggers notifyDataSetChanged. The click listener is read only when
 * a page is built, so pages already created keep the one they got.
 */
package com.pelleren.burgerking.ui.market_detail.pager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.MultipleAddOnModel
import com.pelleren.burgerking.ui.view_holder.AddOnMultipleListViewHolder
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class AddonPageAdapter(private val mContext: Context) : PagerAdapter() {
    var tabTitles: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<MultipleAddOnModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        @SuppressLint("InflateParams") val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_holder_add_on_multiple_list, null)
        AddOnMultipleListViewHolder(view, onItemAdapterClickListener).onBind(items[position])
        // The child index is unrelated to the page position; pages are added out of order, so each
        // is tagged with its position.
        view.setTag(R.id.view_pager, position)
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An empty title list gives blank tabs. Otherwise tabTitles is indexed by page position,
        // so it must hold at least as many entries as items.
        return if (tabTitles.isEmpty()) "" else tabTitles[position]
    }
}
