/*
 * Binds one suggested market item into a cart suggestion row, or turns the same row into a
 * shortcut to order history. The adapter sets type, isFavourite and isRelated before calling bind,
 * because bind reads them to choose the button label and the click action. bind shows content and
 * hides history, and showHistory does the reverse, so showHistory must be called after bind for
 * the history row.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderShoppingBagSuggestBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.intentOrderHistory
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show

class CartSuggestItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderShoppingBagSuggestBinding>(itemView) {

    /**
     * Sets both the button label and the click action in bind; any value other than ORDER_NOW or
     * ADD gets the order-now label, but its click does nothing.
     */
    var type: Int = ORDER_NOW
    /**
     * When false, the favourite icon is hidden; when true, it is shown and marked selected.
     */
    var isFavourite: Boolean = false
    /**
     * When true, replaces the label chosen from type with the related-add text, but the click
     * still follows type.
     */
    var isRelated: Boolean = false

    companion object {
        const val ORDER_NOW = 1
        const val ADD = 2
    }

    fun bind(data: MarketListModel, position: Int) {
        binding.orderBtn.fontBind(context.isThai())
        // A recycled holder may still show the history layout from showHistory, so both sections
        // are reset on every bind.
        binding.content.show()
        binding.history.hide()
        GlideApp.with(context)
            .load(fullImage("https://images.app.example/", data.fullImageUrl, data.ID))
            .centerCrop()
            .into(binding.imgCampaign)
        binding.imageFavorite.hideOrShow(isFavourite)
        binding.imageFavorite.isSelected = isFavourite
        binding.tvCampaignName.text = data.name
        "${data.pricePerUnit.formatCurrency()} ${getString(R.string.shopping_bag_thb)}".also { binding.tvPrice.text = it }

        binding.orderBtn.text = when (type) {
            ORDER_NOW -> getString(R.string.shopping_bag_order_now)
            ADD -> getString(R.string.shopping_bag_add)
            else -> getString(R.string.shopping_bag_order_now)
        }

        if (isRelated) {
            binding.orderBtn.text = getString(R.string.menu_detail_add_relate)
        }

        // ORDER_NOW opens the menu detail for the item's ID; ADD passes the bound position and
        // item to the adapter listener.
        binding.orderBtn.setOnClickListener {
            when (type) {
                ORDER_NOW -> context.intentMenuDetail(data.ID)
                ADD -> onItemAdapterClickListener?.clickItem(position = position, item = data)
            }
        }
    }

    /**
     * Also hides the favourite icon, so this row never shows it, whatever isFavourite says.
     */
    fun showHistory() {
        binding.content.hide()
        binding.history.show()
        binding.imageFavorite.hide()

        binding.historyBtn.setOnClickListener {
            context.intentOrderHistory()
        }
    }


}
