/*
 * Binds a market list card: the name text, a campaign image loaded by Glide from fullImageUrl, and
 * an add-to-cart button whose visibility depends on the item type. Both the card and the button
 * report clicks to the base-class adapter listener. The two are told apart only by view id, and
 * the position is always 0 with the item itself as payload.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMarketListBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class MarketListViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderMarketListBinding>(itemView) {


    fun onBind(item: MarketListModel) {
        binding?.run {
            tvName.text = item.name.value()
            GlideApp.with(context)
                .load(item.fullImageUrl.value("-"))
                .placeholder(R.drawable.ic_placeholder_600x600)
                .into(imgCampaign)

            // Only items of type "3" can be added to the cart from the list
            if (item.type.value() == "3") {
                btnAddToCart.show()
            } else {
                // Any other type hides the button again. This matters because holders are recycled
                // and would otherwise keep a button shown for an earlier type-3 item.
                btnAddToCart.hide()
            }


            contentView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.content_view, 0, item)
            }
            btnAddToCart.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.btn_add_to_cart, 0, item)
            }
        }
    }

}
