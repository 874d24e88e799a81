/*
 * Binds a list of market items into a two-column grid inside one row, and switches a flow layout
 * helper between its empty and content states by list size. Each onBind makes a new
 * FlowLayoutUtils and sets the layout manager and adapter again. It then hands the items and this
 * holder's click listener to the adapter.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBinding
import com.pelleren.burgerking.ui.market_list.adapter.RewardListAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class PrivilegeListViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderMenuListBinding>(itemView) {
    var flowLayoutUtils: FlowLayoutUtils? = null
    /**
     * Created once per holder and kept across binds; each bind replaces only its items and click
     * listener.
     */
    val adapter = RewardListAdapter(RewardListAdapter.viewTypeItemPrivilege)
    var layoutManager: GridLayoutManager? = null

    fun onBind(items: ArrayList<MarketListModel>) {
        flowLayoutUtils = FlowLayoutUtils(context)
        binding?.run {

            flowLayoutUtils?.run {
                init(flowLayout)
            }

            layoutManager = GridLayoutManager(context, 2)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            // Clears any fling listener on the list, so flings get RecyclerView's default
            // handling.
            recyclerView.onFlingListener = null
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter

            adapter.run {
                this.items = items
                onItemAdapterClickListener = this@PrivilegeListViewHolder.onItemAdapterClickListener
            }
        }

        // An empty list (size 0) shows the empty state; one or more items show the content.
        if (items.size < 1)
            flowLayoutUtils?.empty()
        else
            flowLayoutUtils?.content()
    }
}
