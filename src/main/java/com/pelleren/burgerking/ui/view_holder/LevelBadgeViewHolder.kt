/*
 * Draws one level marker: the level's start point as currency text, a progress line sized by the
 * start point's share of max, and an active or inactive icon and circle depending on whether the
 * level is reached.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLevelBadgeBinding
import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.formatCurrency

class LevelBadgeViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderLevelBadgeBinding>(itemView) {

    fun onBind(level: Level, bgWidth: Int, max: Int) {
        binding?.apply {
            level.apply {
                points.text = startPoint.formatCurrency()
                // Integer math. For example, startPoint 500 and max 2000 give 25, and with
                // bgWidth 300 the line is 75 wide. max must be nonzero.
                val percent = startPoint * 100 / max

                // The width is bgWidth scaled by percent, which gives 75 in the example above.
                // Assigning layoutParams back makes the view pick up the new size.
                line.layoutParams.apply {
                    line.layoutParams.width = bgWidth * percent / 100
                    line.layoutParams.height = 0
                    line.layoutParams = this
                }


                // isReached chooses both the remote icon and the local circle drawable, so the two
                // always match.
                GlideApp.with(context)
                    .load(if (isReached) imageUrl else imageUrlInactive)
                    .into(img)
                bg.setImageDrawable(drawable(context, if (isReached) R.drawable.circle_active else R.drawable.circle_inactive))


            }
        }
    }
}
