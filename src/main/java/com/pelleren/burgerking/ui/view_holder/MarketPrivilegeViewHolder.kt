/*
 * Binds a reward or privilege card: image, name and a points price. Taps anywhere on the card go
 * to the adapter listener with the position and the item. The image loads with a cross-fade and
 * with disk caching turned off, so it is not read from or written to Glide's disk cache.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderRewardListBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class MarketPrivilegeViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderRewardListBinding>(itemView) {



    fun onBind(item: MarketListModel, position: Int) {
        binding.run {
            GlideApp.with(context)
                .load(fullImage("https://api.example/", item.fullImageUrl, item.ID.value()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_placeholder_600x400)
                .into(imgCampaign)

            tvName.text = item.name
            // Types 9 and 16 don't show a points price
            item.type.let { type ->
                when (type?.toIntOrNull()) {
                    9, 16 ->{
                        tvPoints.invisible()
                    }
                    else->{
                        tvPoints.show()
                        tvPoints.text = getString(R.string.rewards_txt_use_points, item.pointPerUnit.quantity())
                    }
                }
            }


            root.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.content_view, position, item)
            }
        }
    }
}
