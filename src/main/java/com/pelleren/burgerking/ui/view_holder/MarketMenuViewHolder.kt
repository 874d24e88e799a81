/*
 * Binds one category tab. It shows the localized name and an image whose URL gets an "_active" or
 * "_inactive" suffix, plus red text and a visible underline when selected, or brown text and a
 * hidden underline otherwise. The bound item is stored in a lateinit field that the click listener
 * reads, so a tap reports the item from the latest bind.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMarketMenuItemBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.isThai

class MarketMenuViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderMarketMenuItemBinding>(itemView) {

    private lateinit var item: MarketMenuModel

    fun onBind(data: MarketMenuModel, position: Int) {
        this.item = data

        binding.apply {
            tvMenu.text = if (context.isThai()) {
                item.name_th
            } else {
                item.name_en
            }
            // The image variant follows the selection state
            GlideApp.with(context)
                .load(item.image_url + if (item.selected == "SELECTED") "_active" else "_inactive")
                .error(R.drawable.ic_placeholder_600x600)
                .into(img)


            if (item.selected == "SELECTED") {
                tvMenu.setTextColor(context.color(R.color.colorFieryRed))
                underline.visibility = View.VISIBLE
            } else {
                tvMenu.setTextColor(context.color(R.color.colorBbqBrown))
                underline.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.content_view_menu, position, item)
            }

        }
    }

}
