/*
 * Shows one sub-campaign banner: onBind loads the Remark's imageUrl into imgCampaign through
 * GlideApp, with a 600x600 placeholder drawable until the image arrives.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMenuListSubCampaignBinding
import com.pelleren.burgerking.model.Remark
import com.pelleren.burgerking.utils.GlideApp

class MenuListSubCampaignViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMenuListSubCampaignBinding>(itemView) {

    fun onBind(data: Remark) {
        // When binding is null the whole bind is skipped and no image request is made.
        binding?.run {
            GlideApp.with(context)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.ic_placeholder_600x600)
                    .into(imgCampaign)
        }
    }

}
