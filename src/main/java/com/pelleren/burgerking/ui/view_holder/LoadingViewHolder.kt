/*
 * Holds a static loading row. onBind sets nothing, so the row shows exactly as inflated on every
 * bind.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLoadingBinding

class LoadingViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderLoadingBinding>(itemView) {

    fun onBind() {
        binding.apply {
        }
    }
}
