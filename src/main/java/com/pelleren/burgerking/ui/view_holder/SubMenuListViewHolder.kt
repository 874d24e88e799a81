/*
 * Shows a horizontal row of market menu entries in a nested RecyclerView and scrolls the selected
 * entry into view. The init block attaches the adapter, padding and item spacing once per holder.
 * onBind then copies the type, the items and the click listener to the adapter, and only after
 * that scrolls, because the scroll reads the adapter's items.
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

class SubMenuListViewHolder(itemView : View): BaseRecyclerHolderBinding<ViewHolderMarketMenuListBinding>(itemView){

    val adapter = MarketMenuAdapter()

    /**
     * Defaults to 3 and reaches the adapter only inside onBind, so a change here takes effect at
     * the next onBind.
     */
    var type: Int = 3
    init {
        binding.underline.visibility = View.GONE
        binding.recyclerView.adapter = adapter
        // The padding values are given in dp and converted to pixels for this device.
        binding.recyclerView.setPadding(dp2px(context,8f), dp2px(context,16f), dp2px(context,8f), dp2px(context,16f))
        binding.recyclerView.addItemDecoration(LinearMarginDecoration.createHorizontal(dp2px(context,8f)))
    }

    fun onBind(items : List<MarketMenuModel>){
        adapter.type = type
        adapter.items = items
        adapter.onItemAdapterClickListener = onItemAdapterClickListener
        // Must run after the items are assigned, since setCurrentItem walks adapter.items.
        setCurrentItem()
    }

    // Scrolls to the first selected item only
    private fun setCurrentItem(){
        adapter.items.forEachIndexed { index, it ->
            if(it.selected == "SELECTED"){
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index,getScreenWidth(context)/3)
                return
            }

        }
    }



}
