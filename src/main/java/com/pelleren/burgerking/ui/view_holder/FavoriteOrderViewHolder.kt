/*
 * Shows a nested list of MarketListModel entries inside one row. It uses a single-column grid and
 * a RewardListAdapter in favourite-order mode. Each onBind creates a new FlowLayoutUtils for the
 * flow layout, replaces the adapter's items, and passes this holder's item click listener down to
 * the adapter. An empty list switches the flow layout to its empty state; otherwise it shows the
 * content state.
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

class FavoriteOrderViewHolder (itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderMenuListBinding>(itemView) {

    var flowLayoutUtils : FlowLayoutUtils?= null
    var layoutManager : GridLayoutManager?= null
    /**
     * Created once per holder and reattached on every bind, so rebinding only swaps its items.
     */
    val adapter = RewardListAdapter(RewardListAdapter.viewTypeFavoriteOrder)

    fun onBind(items : ArrayList<MarketListModel>){
        flowLayoutUtils = FlowLayoutUtils(this.getContext())
        this.getBinding()?.let { binding ->
            this.flowLayoutUtils?.init(binding.flowLayout)
            layoutManager = GridLayoutManager(this.getContext(),1)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.setHasFixedSize(true)
            // Clearing the fling listener and turning off nested scrolling keeps the inner list
            // from scrolling apart from the outer one.
            binding.recyclerView.onFlingListener = null
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = adapter
            adapter.items = items
            // The holder's listener is read at this moment, so it must be set before onBind runs
            // for nested taps to reach it.
            adapter.setOnItemAdapterClickListener(this@FavoriteOrderViewHolder.getOnItemAdapterClickListener())
        }

        // This runs outside the binding block, so it is reached even when the binding is null and
        // init was skipped.
        if(items.size < 1) flowLayoutUtils?.empty() else flowLayoutUtils?.content()
    }

}
