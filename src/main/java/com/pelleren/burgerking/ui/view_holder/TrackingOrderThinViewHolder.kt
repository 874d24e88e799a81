package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderThinBinding
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.sdk.utils.dp2px

class TrackingOrderThinViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderThinBinding>(itemView) {

    fun onBind(item: ItemDetailModel?) {
        binding?.let {
            item?.run {
                it.tvMsg.text = this.item
                if (this.isHeader) {
                    // Headers get extra space above the text. setPadding takes raw pixels, so 24
                    // and 4 are not scaled by screen density.
                    it.tvMsg.setPadding(0, 24, 0, 4)
                    it.tvMsg.textSize = dp2px(context, 5.5f).toFloat()
                } else {
                    it.tvMsg.textSize = dp2px(context, 4.8f).toFloat()
                }
            }
        }
    }
}
