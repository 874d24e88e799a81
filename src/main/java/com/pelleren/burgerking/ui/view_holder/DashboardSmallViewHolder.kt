/*
 * Binds a small dashboard tile. It loads image_url as a circle-cropped image with a crossfade and
 * placeholder, and shows a localized title only for type "cat". Image taps go to the adapter
 * listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardSmallBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class DashboardSmallViewHolder(itemView: View): BaseRecyclerHolderBinding<ViewHolderDashboardSmallBinding>(itemView) {

    fun onBind(item: DashboardModel) {
        binding?.apply {
            GlideApp.with(context)
                .load(item.image_url.value())
                .circleCrop()
                .transition(withCrossFade())
                .placeholder(R.drawable.ic_placeholder_600x600)
                .into(img)

            // The title is shown only for type "cat". Other types hide tvTitle.
            if (item.type.value() == "cat") {
                tvTitle.show()
                // A Thai locale picks line1 and any other locale picks line3. value() is used on
                // both lines, as it is on type.
                tvTitle.text = if (context.isThai()) item.line1.value()
                else item.line3.value()
            } else {
                tvTitle.visibility = View.GONE
            }

            img.setOnClickListener {
                // The position is always passed as 0, so receivers identify the tile by the item
                // argument, not the index.
                onItemAdapterClickListener?.clickItem(it, R.id.img, 0, item)
            }
        }
    }
}
