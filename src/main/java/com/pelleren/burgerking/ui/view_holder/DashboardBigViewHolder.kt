/*
 * Shows a large dashboard image, centre-cropped and faded in, and reports taps on it to the
 * adapter listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardBigBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.value
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DashboardBigViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderDashboardBigBinding>(itemView) {

    fun onBind(item: DashboardModel) {
        // Shows the placeholder while loading and the logo drawable if the load fails.
        GlideApp.with(context).load(item.image_url.value("-"))
            .error(R.drawable.ic_logo_login)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_placeholder_600x400).into(binding.img)

        binding.img.setOnClickListener {
            // Always sends 0 as the position, so the listener must use the item to tell dashboard
            // entries apart.
            onItemAdapterClickListener?.clickItem(it, R.id.img, 0, item)
        }
    }


}
