/*
 * Shows one welcome page image loaded through Glide, with the logo drawable as its placeholder.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.bumptech.glide.request.target.Target
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderWelcomePageBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.value

class WelcomePageViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderWelcomePageBinding>(itemView) {

    fun onBind(item: DashboardModel) {
        binding?.let {
            GlideApp.with(context)
                    .load(item.image_url.value("-"))
                    .placeholder(R.drawable.ic_logo_login)
                    .override(Target.SIZE_ORIGINAL)
                    .into(it.img)
        }
    }
}
