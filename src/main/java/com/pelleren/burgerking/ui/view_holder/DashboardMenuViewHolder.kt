/*
 * Binds one dashboard menu entry as a circular image with a localized caption, and reports taps to
 * the adapter listener with R.id.content_view_menu. The image is sized once in init from the
 * screen width, and text, image and click handler are refreshed on every bind.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMarketMenuBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.isThai

class DashboardMenuViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMarketMenuBinding>(itemView) {
    init {
        binding?.let {
            it.img.let { img ->
                val params = img.layoutParams

                // Each side is a quarter of the screen width minus dp2px(32). For example, if
                // dp2px gives 96 for 32 on a 1080 px screen, the result is 270 - 96 = 174 px for
                // both width and height.
                params.width = getScreenWidth(itemView.context) / 4 - dp2px(itemView.context, 32f)
                params.height = getScreenWidth(itemView.context) / 4 - dp2px(itemView.context, 32f)

                img.layoutParams = params
            }
        }
    }

    fun onBind(item: DashboardModel, position: Int) {
        // A Thai locale picks line1 and any other locale picks line3. fontBind gets the same flag
        // so the font matches the chosen text.
        binding!!.tvMenu.text = if (context.isThai()) item.line1 else item.line3
        binding!!.tvMenu.fontBind(context.isThai())
        GlideApp.with(itemView.context)
            .load(item.image_url)
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_600x600)
            .into(binding!!.img)

        // The listener is replaced on each bind, so the captured position and item match the
        // current data.
        itemView.setOnClickListener {
            onItemAdapterClickListener?.apply {
                clickItem(it, R.id.content_view_menu, position, item)
            }
        }
    }


}
