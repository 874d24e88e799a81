/*
 * Shows a list of reward items in a two-column grid inside a single row of an outer list. Each
 * bind builds a fresh FlowLayoutUtils and GridLayoutManager and hands the items to one adapter
 * that the holder keeps for its whole life. The holder's own item click listener is copied onto
 * that adapter, so clicks on reward cards reach the same listener as clicks on the row.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBinding
import com.pelleren.burgerking.ui.market_list.adapter.RewardListAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class RewardListViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderMenuListBinding>(itemView) {
    var flowLayoutUtils: FlowLayoutUtils? = null
    var layoutManager : GridLayoutManager? = null
    /**
     * Created once per holder and reused across binds, so rebinding only swaps its item list.
     */
    val adapter = RewardListAdapter(RewardListAdapter.viewTypeDashboardItemPrivilege)

    fun onBind(items: ArrayList<MarketListModel>) {
        flowLayoutUtils = FlowLayoutUtils(context)
        binding?.let {
            flowLayoutUtils?.init(it.flowLayout)
            layoutManager = GridLayoutManager(context, 2)
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.setHasFixedSize(true)
            // Clearing the fling listener removes any snapping, and turning off nested scrolling
            // lets the outer list own every scroll gesture.
            it.recyclerView.onFlingListener = null
            it.recyclerView.isNestedScrollingEnabled = false
            it.recyclerView.adapter = adapter
            adapter.items = items
            // Copied at bind time, so a listener set on this holder after onBind does not reach
            // the inner adapter.
            adapter.onItemAdapterClickListener = this.onItemAdapterClickListener
        }
        if(items.size<1) {
            flowLayoutUtils?.content()
        }
        else {
            flowLayoutUtils?.content()
        }

    }
}
