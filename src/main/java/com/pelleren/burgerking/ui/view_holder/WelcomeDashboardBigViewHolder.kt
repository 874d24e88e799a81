/*
 * Shows one dashboard banner image that is center-cropped to fill its view. A tap is reported to
 * the adapter's listener together with the model.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderWelcomeDashboardBigBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.value
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class WelcomeDashboardBigViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderWelcomeDashboardBigBinding>(itemView) {

    fun onBind(item: DashboardModel) {
        binding?.let {
            // The Glide request is scoped to the root view. The placeholder shows until the image
            // arrives, and then the image cross-fades in.
            GlideApp.with(it.root)
                    .load(item.image_url.value("-"))
                    .placeholder(R.drawable.ic_place_holder_vertical)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(it.img)
            // Position is fixed at 0, so the tap is identified only by the view, R.id.img and the
            // model.
            it.img.setOnClickListener { v -> onItemAdapterClickListener?.clickItem(v, R.id.img, 0, item) }
        }
    }
}
