/*
 * Shows one level benefit. The description is benefit when isThai is true and benefitEn otherwise,
 * and the image is loaded through Glide.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderUserLevelBenefitsBinding
import com.pelleren.burgerking.model.Benefits
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.isThai

class UserLevelBenefitsViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderUserLevelBenefitsBinding>(itemView) {

    fun onBind(benefits: Benefits) {
        binding?.run {
            tvBenefitsDetail.text = if (isThai(context)) benefits.benefit else benefits.benefitEn

            // Glide loads imageUrl asynchronously and sets the result into imgBenefits once it
            // arrives.
            GlideApp.with(context)
                    .load(benefits.imageUrl)
                    .into(imgBenefits)
        }
    }
}
