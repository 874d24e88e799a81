/*
 * Shows one line of order detail text and sizes it as a header or a plain item, based on the
 * item's isHeader flag.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderDetailSubItemBinding
import com.pelleren.burgerking.model.ItemDetailModel

class OrderDetailSubItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderDetailSubItemBinding>(itemView) {
    fun onBind(item: ItemDetailModel?) {
        binding?.let {
            // A null item leaves the row unchanged.
            item?.let { itemModel ->
                it.tvMsg.text = itemModel.item
                if (itemModel.isHeader) {
                    // These padding values are raw pixels: 24 above and 4 below, none at the
                    // sides.
                    it.tvMsg.setPadding(0, 24, 0, 4)
                    // textSize takes sp: 16.5sp headers and 14.4sp items.
                    it.tvMsg.textSize = 16.5F
                } else {
                    it.tvMsg.textSize = 14.4F
                }
            }
        }
    }
}
