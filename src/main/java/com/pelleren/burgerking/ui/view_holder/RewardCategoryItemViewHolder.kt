/*
 * Shows one reward category entry. Its look depends on whether selected equals the exact string
 * "SELECTED". The font is set once in init by language, and each bind picks the Thai or English
 * name. The same test picks the image suffix, the text color and the container's selected flag, so
 * these three must change together. A tap reports the item with the content_view_menu id.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderRewardCategoryItemBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.isThai

class RewardCategoryItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderRewardCategoryItemBinding>(itemView) {
    /**
     * Set at the start of onBind; reading it before the first bind throws. The click lambda reads
     * this field at tap time, so it reports the item last bound.
     */
    private lateinit var item: MarketMenuModel

    init {
        binding.run {
            tvName.fontBind(isThai(context), 1)
        }
    }

    fun onBind(data: MarketMenuModel, position: Int) {
        item = data
        binding.run {
            tvName.text = when {
                isThai(context) -> {
                    item.name_th
                }
                else -> {
                    item.name_en
                }
            }

            // The selection test adds a suffix to image_url: "icon" becomes "icon_active" when
            // selected and "icon_inactive" otherwise.
            GlideApp.with(context)
                .load("${item.image_url}${if (item.selected == "SELECTED") {
                    "_active"
                } else {
                    "_inactive"
                }}")
                .placeholder(R.drawable.ic_placeholder_600x600)
                .into(imgIcon)

            // Any value other than exactly "SELECTED", including other casing, counts as
            // unselected.
            if (item.selected == "SELECTED") {
                tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_brown_text))
                contentMenu.isSelected = true
            } else {
                tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_yellow_btn))
                contentMenu.isSelected = false
            }

            // The listener sits on the whole itemView, but it reports the content_view_menu id.
            itemView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(
                    it,
                    R.id.content_view_menu,
                    position,
                    item
                )
            }
        }
    }
}
