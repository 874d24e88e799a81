/*
 * Draws one sub-category chip, switching its text colour and selected state on the item's
 * "SELECTED" marker, and reports taps with the chip container's id.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderSubMenuCategoryItemBinding
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.isThai

class SubCategoryItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderSubMenuCategoryItemBinding>(itemView) {
    /**
     * Set on each bind. The click lambda captures this field through the holder, so a tap reports
     * whichever item was bound most recently.
     */
    private lateinit var item: MarketMenuModel
    fun onBind(data: MarketMenuModel, position: Int) {
        this.item = data
        binding.tvName.text = if(context.isThai())item.name_th else item.name_en
        // Only the exact string "SELECTED" counts as selected. Any other value, null included,
        // gets the unselected styling.
        if(item.selected == "SELECTED") {
            binding.tvName.setTextColor(color(context,R.color.colorMayoEggWhite))
            binding.contentSubMenu.isSelected = true
        }
        else {
            binding.tvName.setTextColor(color(context,R.color.colorFieryRed))
            binding.contentSubMenu.isSelected = false
        }

        itemView.setOnClickListener {
            // Uses the position passed at bind time, not adapterPosition, so the reported index
            // can be stale after items move until the next bind.
            onItemAdapterClickListener?.clickItem(it,R.id.content_sub_menu,position,item)
        }
    }
}
