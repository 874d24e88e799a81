/*
 * Binds a medium dashboard banner. It loads image_url into img with a 600x200 placeholder and
 * makes the image report taps to the adapter listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLandingDashboardMediumBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel

class LandingDashboardMediumViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderLandingDashboardMediumBinding>(itemView) {

    fun onBind(item: DashboardModel) {
        binding.apply {
            GlideApp.with(context)
                .load(item.image_url)
                .placeholder(R.drawable.ic_placeholder_600x200)
                .into(img)
            // The position sent is always 0, so listeners must identify the banner by the item
            // passed with the img id, not by its index.
            img.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.img, 0, item)
            }
        }
    }
}
