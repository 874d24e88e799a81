/*
 * Draws one tab of a level menu, giving each tab an equal share of the screen width. It shows the
 * level name in the chosen language and reports taps with the tab's position. A selected level
 * shows line and a red title, while others hide line and use brown.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import android.view.ViewGroup
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLevelMenuBinding
import com.pelleren.burgerking.model.Level
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show

class UserLevelMenuViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderLevelMenuBinding>(itemView) {

    fun onBind(level: Level, position: Int, total: Int) {

        binding?.run {
            container.apply {
                layoutParams = layoutParams.apply {
                    // This is Int division of the screen width by total. For example, a width of
                    // 1080 px with 3 levels gives each tab 360 px. Total must be above zero,
                    // because Int division by zero throws.
                    width = (getScreenWidth(this@UserLevelMenuViewHolder.context) / total)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            tvLevel.text = if (isThai(context)) level.name else level.nameEn
            container.setOnClickListener {
                // Only the position carries information to the listener. The view and data
                // arguments are null.
                onItemAdapterClickListener?.clickItem(null, 0, position, null)
            }

            if (level.isSelected) {
                show(line)
                tvLevel.setTextColor(color(context, R.color.colorFieryRed))
            } else {
                invisible(line)
                tvLevel.setTextColor(color(context, R.color.colorBbqBrown))
            }
        }
    }
}
