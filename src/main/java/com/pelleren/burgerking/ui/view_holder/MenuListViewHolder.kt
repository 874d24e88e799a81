/*
 * Renders a group of market items as a two-column grid nested inside an outer list. onBind creates
 * a FlowLayoutUtils around flowLayout and gives the items and dashboard flag to a
 * RewardListAdapter that lives as long as the holder. It then attaches that adapter to
 * recyclerView and calls empty() or content() on flowLayoutUtils depending on the item count.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBinding
import com.pelleren.burgerking.ui.market_list.adapter.RewardListAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class MenuListViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderMenuListBinding>(itemView) {

    var flowLayoutUtils: FlowLayoutUtils? = null
    /**
     * One adapter per holder, fixed to the menu-item view type; each bind only replaces its items
     * and flags.
     */
    val adapter = RewardListAdapter(RewardListAdapter.viewTypeMenuItem)

    fun onBind(items: ArrayList<MarketListModel>, isDashboard: Boolean = false) {
        flowLayoutUtils = FlowLayoutUtils(context)
        binding?.run {

            flowLayoutUtils?.init(flowLayout)

            adapter.also {
                it.items = items
                it.isDashboard = isDashboard
                // Forwards this holder's click listener, so taps on grid cells reach the same
                // handler as the outer list.
                it.setOnItemAdapterClickListener(onItemAdapterClickListener)
            }

            recyclerView.run {
                layoutManager = GridLayoutManager(context, 2)
                setHasFixedSize(true)
                onFlingListener = null
                // With nested scrolling off, the grid moves with the outer list instead of
                // scrolling on its own.
                isNestedScrollingEnabled = false
                // The qualifier is needed because inside run a bare adapter means the
                // RecyclerView's own property.
                adapter = this@MenuListViewHolder.adapter
            }
        }

        // Zero items selects empty(); three items, for example, select content().
        if (items.size < 1) {
            flowLayoutUtils?.empty()
        } else {
            flowLayoutUtils?.content()
        }
    }

}
