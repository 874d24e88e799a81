/*
 * Binds a horizontal strip of menu categories inside one row of an outer list. The inner
 * MarketMenuAdapter and its 16dp spacing are set up once in init. Each onBind copies the holder's
 * type into the adapter, replaces its items and passes on this holder's click listener, so taps on
 * inner tabs reach the outer listener. It then scrolls to the selected category.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMarketMenuListBinding
import com.pelleren.burgerking.ui.market_list.adapter.MarketMenuAdapter
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.getScreenWidth
import com.rubensousa.decorator.LinearMarginDecoration

class MarketMenuListViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderMarketMenuListBinding>(itemView) {
    val adapter = MarketMenuAdapter()
    /**
     * Defaults to 1 and is copied into the adapter on each bind, so callers must set it before
     * onBind.
     */
    var type = 1

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            LinearMarginDecoration.createHorizontal(
                context.dp2px(
                    16f
                )
            )
        )
    }

    fun onBind(items: List<MarketMenuModel>) {

        adapter.type = type
        adapter.items = items
        adapter.setOnItemAdapterClickListener(onItemAdapterClickListener)
        setCurrentItem()
    }

    // Scrolls the first selected menu into view, offset by a third of the screen width
    private fun setCurrentItem() {
        // Only the first entry marked "SELECTED" counts, because the return ends the loop; with
        // none selected the scroll position stays as it was. Example: on a 1080px-wide screen, the
        // selected index is placed 360px from the start edge.
        adapter.items.forEachIndexed { index: Int, item: MarketMenuModel ->
            if (item.selected == "SELECTED") {
                binding.recyclerView.layoutManager?.let{
                    (it as? LinearLayoutManager)?.scrollToPositionWithOffset(index, context.getScreenWidth() / 3)
                }
                return
            }
        }
    }


}
