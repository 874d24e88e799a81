/*
 * Row shown to guests, with a login button and a tappable background; both report to the click
 * listener with null data, and the data argument is not read.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderRewardGuestBinding
import com.pelleren.burgerking.model.GuestLoginRewardItem

class RewardGuestViewHolder(view: View) : BaseRecyclerHolderBinding<ViewHolderRewardGuestBinding>(view) {
    fun onBind(data: GuestLoginRewardItem) {
        // The button reports its own view id. adapterPosition is read at tap time, so it can be -1
        // if the row has been removed.
        binding.btnLogin.setOnClickListener {
            onItemAdapterClickListener?.clickItem(
                it,
                it.id,
                adapterPosition,
                null
            )
        }

        // The background reports R.id.ic_info rather than its own id, so a listener matching
        // ic_info handles this tap.
        binding.imgBackground.setOnClickListener {
            onItemAdapterClickListener?.clickItem(
                it,
                R.id.ic_info,
                adapterPosition,
                null
            )
        }
    }
}
