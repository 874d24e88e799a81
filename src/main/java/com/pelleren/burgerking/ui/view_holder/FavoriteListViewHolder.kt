/*
 * Shows a list of market items as a two-column grid inside a recycler view, and switches an empty
 * or content state depending on whether the list has any items. Each bind creates a fresh
 * FlowLayoutUtils and GridLayoutManager, while the holder keeps one adapter and only replaces its
 * items and click listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBinding
import com.pelleren.burgerking.ui.market_list.adapter.RewardListAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import java.util.ArrayList

class FavoriteListViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderOrderMenuListBinding>(itemView) {
    /**
     * One adapter per holder, reused on every bind; onBind replaces only its items and click
     * listener.
     */
    val adapter: RewardListAdapter = RewardListAdapter(RewardListAdapter.viewTypeMenuItem)
    var layoutManager: GridLayoutManager? = null
    var flowLayoutUtils: FlowLayoutUtils? = null

    fun onBind(items: ArrayList<MarketListModel>) {
        flowLayoutUtils = FlowLayoutUtils(getContext())
        binding?.let {
            flowLayoutUtils?.init(it.flowLayout)
            layoutManager =
                GridLayoutManager(this.getContext(), 2)
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.setHasFixedSize(true)
            // Removing the fling listener drops any snap behaviour, and disabling nested scrolling
            // keeps the grid out of nested scrolling with its parent.
            it.recyclerView.onFlingListener = null
            it.recyclerView.isNestedScrollingEnabled = false
            it.recyclerView.adapter = adapter
            adapter.items = items
            adapter.setOnItemAdapterClickListener(this.onItemAdapterClickListener)
        }
        // A list of size 0 shows the empty state; one or more items show the content state.
        if (items.size < 1) {
            flowLayoutUtils?.empty()
        } else {
            flowLayoutUtils?.content()
        }
    }
}
