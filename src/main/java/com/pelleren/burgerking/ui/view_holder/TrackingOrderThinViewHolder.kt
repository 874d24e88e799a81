/*
 * Shows one text line of an order's item details. An item marked as a header gets a larger text
 * size and added top and bottom padding.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderThinBinding
import com.pelleren.burgerking.model.ItemDetailModel

class TrackingOrderThinViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderThinBinding>(itemView) {

    fun onBind(item: ItemDetailModel?) {
        binding?.let {
            // A null item leaves the text and its styling as they were.
            item?.run {
                it.tvMsg.text = this.item
                if (this.isHeader) {
                    it.tvMsg.setPadding(0, 24, 0, 4)
                    it.tvMsg.textSize = 16.5f
                } else {
                    // Only the text size is set for non-header lines. The padding is left
                    // unchanged.
                    it.tvMsg.textSize = 14.4f
                }
            }
        }
    }
}
