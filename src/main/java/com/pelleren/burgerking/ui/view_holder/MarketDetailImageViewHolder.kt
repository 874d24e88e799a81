/*
 * Shows one picture of a detail gallery. Glide loads the URL that fullImage builds from a base
 * address, the picture's fullImageUrl and its id, and shows a 600x400 placeholder while it loads.
 * Tapping the image reports the view, R.id.img, the adapter position and the Picture.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMarketDetailImageBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.detail.Picture
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.value

class MarketDetailImageViewHolder(
    itemView: View,
    private val onItemClickListener: OnItemAdapterClickListener? = null
) :
    BaseRecyclerHolderBinding<ViewHolderMarketDetailImageBinding>(itemView) {


    fun onBind(item: Picture, position: Int) {
        binding.run {
            GlideApp.with(context)
                .load(
                    fullImage("https://api.example/",
                        item.fullImageUrl,
                        item.id.value()
                    )
                )
                .placeholder(R.drawable.ic_placeholder_600x400)
                .into(img)
            img.setOnClickListener {
                // This goes to the listener passed to the constructor, not the base-class one;
                // with the default null, a tap does nothing.
                onItemClickListener?.clickItem(it, R.id.img, position, item)
            }
        }
    }
}
