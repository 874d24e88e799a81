/*
 * Shows one promotion tile with an image, a name in Thai or English and a line about its spend
 * condition. The init block sizes the image once, so it is not redone on each bind. When the
 * condition passes, the line shows the item's original price; otherwise it shows how much more the
 * cart must spend.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderPromotionItemBinding
import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.isThai

class PromotionItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderPromotionItemBinding>(itemView) {
    init {
        binding?.run {
            imgPromotion.run {
                layoutParams.also {
                    it.width = getScreenWidth(this@PromotionItemViewHolder.context) / 2
                    // Height is set to the width, so the image is a square half the screen wide.
                    it.height = it.width
                    layoutParams = it
                }
            }
        }
    }

    fun onBind(item: PromotionItem, position: Int, cartTotal: Int, masterPromotion: Promotion?, isConditionPass: Boolean) {
        binding?.run {
            item.also {  item  ->
                GlideApp.with(context)
                    .load(item.imageUrl)
                    .into(imgPromotion)

                tvPromotionName.text = if (isThai(context)) item.name else item.nameEN

                // With no master promotion the minimum counts as 0.
                val minimumPrice = masterPromotion?.minimumPrice ?: 0
                // The remaining spend is minimumPrice × (quantity + 1) − cartTotal; for example, a
                // minimum of 100, quantity 1 and a cart of 150 give 100 × 2 − 150 = 50.
                tvCondition.text = if(isConditionPass)
                    getString(R.string.promotion_spend_value, item.originalPrice)
                else
                    getString(R.string.promotion_spend_condition, (minimumPrice * (item.quantity + 1)) - cartTotal)
            }
        }
    }
}
