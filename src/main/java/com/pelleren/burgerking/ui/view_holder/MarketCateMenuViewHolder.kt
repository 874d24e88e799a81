/*
 * Binds one category header row: the label shows the Thai or English name of a MarketMenuModel,
 * chosen by the context's isThai check, and a tap on the content view goes to the base-class
 * adapter listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderCateHeaderListBinding
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.isThai

class MarketCateMenuViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderCateHeaderListBinding>(itemView) {


    fun onBind(item: MarketMenuModel) {
        binding?.apply {
            tvMenu.text = if (context.isThai()) {
                item.name_th
            } else {
                item.name_en
            }
            // Position and payload are fixed at 0 and null, so the listener can tell this row
            // apart only by the view id R.id.content_view.
            contentView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(
                    it,
                    R.id.content_view,
                    0,
                    null
                )
            }
        }
    }

}
