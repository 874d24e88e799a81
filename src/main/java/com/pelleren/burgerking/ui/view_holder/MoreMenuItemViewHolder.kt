/*
 * Binds one row of the more menu. It picks a typeface by locale and shows the model's title and
 * icon. Taps anywhere on the row go to the adapter's click listener with the title, position 0 and
 * the MoreMenuModel.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemBinding
import com.pelleren.burgerking.model.MoreMenuModel
import com.pelleren.sdk.utils.isThai

class MoreMenuItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMoreMenuItemBinding>(itemView) {
    fun onBind(item: MoreMenuModel) {
        binding?.run {
            // Set on every bind because the holder is reused: Thai gets wittaya_medium and any
            // other locale gets flame_sans.
            tvTitle.typeface = if (context.isThai()) {
                ResourcesCompat.getFont(context, R.font.wittaya_medium)
            } else {
                ResourcesCompat.getFont(context, R.font.flame_sans)
            }

            tvTitle.setText(item.title)
            icImg.setImageResource(item.icon)
            root.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, item.title, 0, item)
            }
        }
    }
}
