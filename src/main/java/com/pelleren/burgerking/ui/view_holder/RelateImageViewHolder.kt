/*
 * Binds a related-reward image tile from either of two models. Taps go to the listener passed to
 * the constructor, not the base class's listener. The SubCampaign overload shows only a fixed
 * drawable and never reads the item for display. The MarketListModel overload builds the image
 * address with fullImage and sets the name. Both report the item and position with the img id.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderRelatedRewardListBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.detail.SubCampaign
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * The listener defaults to null, in which case taps do nothing.
 */
class RelateImageViewHolder(
    itemView: View,
    private val onItemClickListener: OnItemAdapterClickListener? = null
) : BaseRecyclerHolderBinding<ViewHolderRelatedRewardListBinding>(itemView) {
    fun onBind(item: SubCampaign, position: Int) {
        binding.run {
            // Loads a fixed 600x600 drawable, with the 600x400 one shown while it loads, whatever
            // the SubCampaign holds.
            GlideApp.with(context)
                .load(R.drawable.ic_placeholder_600x600)
                .placeholder(R.drawable.ic_placeholder_600x400)
                .into(img)

            img.setOnClickListener {
                onItemClickListener?.clickItem(
                    it,
                    R.id.img,
                    position,
                    item
                )
            }
        }
    }

    fun onBind(item: MarketListModel, position: Int) {
        binding.run {
            // The image address comes from fullImage, given a base address, the item's
            // fullImageUrl and its ID.
            GlideApp.with(context)
                .load(fullImage("https://api.example/", item.fullImageUrl, item.ID))
                .placeholder(R.drawable.ic_placeholder_600x400)
                .into(img)

            tvName.text = item.name

            img.setOnClickListener {
                onItemClickListener?.clickItem(
                    it,
                    R.id.img,
                    position,
                    item
                )
            }
        }
    }
}
