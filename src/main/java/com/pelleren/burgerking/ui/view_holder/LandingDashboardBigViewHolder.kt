/*
 * Binds a large dashboard banner. Glide loads the item's image_url into img and shows the wide
 * 600x200 placeholder until the image arrives.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLandingDashboardBigBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * The listener defaults to null, so callers can build the holder without passing one.
 */
class LandingDashboardBigViewHolder(itemView: View, private val onItemClickListener: OnItemAdapterClickListener? = null) : BaseRecyclerHolderBinding<ViewHolderLandingDashboardBigBinding>(itemView) {

    fun onBind(item: DashboardModel, position: Int) {
        binding.apply {
            GlideApp.with(context)
                .load(item.image_url)
                .placeholder(R.drawable.ic_placeholder_600x200)
                .into(img)

        }
    }
}
