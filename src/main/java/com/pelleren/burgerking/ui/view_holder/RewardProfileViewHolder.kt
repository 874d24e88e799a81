/*
 * Fills the loyalty profile card with the tier name, how many points are needed for the next
 * level, a progress bar and the current point balance. The item's colour tints the points text,
 * the bar and the crown icon. Every button reports through the shared item click listener with an
 * id, the adapter position and the bound item.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderRewardProfileBinding
import com.pelleren.burgerking.model.ProfileRewardItem
import com.pelleren.sdk.action.pref.point
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.secToDate
import com.pelleren.sdk.utils.value

class RewardProfileViewHolder(view: View) : BaseRecyclerHolderBinding<ViewHolderRewardProfileBinding>(view) {
    fun onBind(data: ProfileRewardItem) {
        binding.tvName.text = data.name
        // An expiration of 0L selects the text with no expiry date. A null date fails this test,
        // so it takes the dated branch and passes null as the date argument.
        if(data.expirationDate == 0L) {
            binding.tvInfo.text = getString(
                    R.string.rewards_txt_get_more_no_expire,
                    data.pointToNext.quantity()
            )
        }
        else {
            binding.tvInfo.text = getString(
                    R.string.rewards_txt_get_more,
                    data.pointToNext.quantity(),
                    data.expirationDate?.secToDate(
                            format = "dd MMM yyyy",
                            isThai = context.isThai()
                    ),
                    data.nextLevel
            )
        }

        binding.tvLevel.text = data.level
        // The balance shown comes from the shared point preference, not from data.points, and
        // reads 0 when that preference is null.
        binding.tvPoints.text = getString(R.string.rewards_txt_have_points,
                (point?.points ?: 0L).value("0", true))
        binding.tvPoints.setTextColor(getColor(data.color))
        // Both Long values are truncated to Int. For example, nextTargetPoint 500 and points 320
        // fill the bar to 64%.
        binding.progress.max = data.nextTargetPoint.toInt()
        binding.progress.progress = data.points.toInt()
        binding.progress.setIndicatorColor(getColor(data.color))
        binding.icCrown.setColorFilter(getColor(data.color))
        // The level is lowercased before the comparison, so "Diamond" and "DIAMOND" also hide the
        // bar.
        val levelName = data.currentLevel.value().toLowerCase()
        if(levelName == "diamond") {
            binding.progress.visibility = View.GONE
        } else {
            binding.progress.show()
        }
        binding.apply {
            // Listeners are set again on every bind and capture this bind's data, while
            // adapterPosition is read only when the click happens.
            icInfo.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it,icInfo.id,adapterPosition,data)
            }
            // Reported as a point history click
            tvLevel.setOnClickListener {
                // Because the point history button's id is sent, the listener cannot tell a tap on
                // the level text from a tap on that button.
                onItemAdapterClickListener?.clickItem(it,binding.btnPointHistory.id,adapterPosition,data)
            }
            btnPointHistory.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it,it.id,adapterPosition,data)
            }
            btnTierBenefits.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it,it.id,adapterPosition,data)
            }
        }

    }
}
