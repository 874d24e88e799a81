/*
 * A spacer row whose viewEmpty height is set on every bind from a dp value the caller supplies.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderEmptyItemBinding
import com.pelleren.sdk.utils.dp2px

class EmptyItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderEmptyItemBinding>(itemView) {

    fun onBind(
        height: Float
    ) {
        binding?.apply {
            viewEmpty.let { emptyLine ->
                val params = emptyLine.layoutParams
                // dp2px converts the height, and layoutParams is assigned back so the view lays
                // out again with the new height.
                params.height = dp2px(itemView.context, height)
                emptyLine.layoutParams = params
            }
        }
    }
}
