package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderDetailSubItemBinding
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.sdk.utils.dp2px

class OrderDetailSubItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderDetailSubItemBinding>(itemView) {
    fun onBind(item: ItemDetailModel?) {
        binding?.let {
            item?.let { itemModel ->
                it.tvMsg.text = itemModel.item
                if (itemModel.isHeader) {
                    // Padding is in raw pixels, not dp, and is set only for headers.
                    it.tvMsg.setPadding(0, 24, 0, 4)
                    // textSize takes sp, so the dp2px result is used as an sp number. On a 3x
                    // screen, 5.5 becomes about 16sp.
                    it.tvMsg.textSize = context.dp2px(5.5F).toFloat()
                } else {
                    it.tvMsg.textSize = context.dp2px(4.8F).toFloat()
                }
            }
        }
    }
}
