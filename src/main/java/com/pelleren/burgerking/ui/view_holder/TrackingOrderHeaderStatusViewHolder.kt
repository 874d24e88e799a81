/*
 * Binds an order-history record to a tracking header that shows the order number, a status icon, a
 * title, a description and a progress strip of lines and circles whose selected state marks how
 * far the order has gone. Each call first clears all five step indicators and only then selects
 * some of them. The selection is chosen by order type and then by vendorStatus. Delivery orders
 * use the status codes 1, 2 and 3 for the stages placed, cooking and ready, while InStore and
 * Pickup orders use 1, 5 and 6 for the same three stages.
 */
package com.pelleren.burgerking.ui.view_holder

import android.annotation.SuppressLint
import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderHeaderStatusBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.utils.value

/**
 * The binding used in bind holds the generated views of this header layout, reached through the
 * BaseRecyclerHolderBinding base.
 */
class TrackingOrderHeaderStatusViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderHeaderStatusBinding>(itemView) {

    /**
     * position is never read, so the stage shown depends only on the fields of data.
     */
    @SuppressLint("SetTextI18n")
    fun bind(data: OrderHistoryModel, position: Int) = with(binding) {
        // Shows sdmOrderId, falling back to tranId when sdmOrderId.value() is empty.
        with(tvOrderNo) { text = "${getString(R.string.order_history_order_no)} ${if (data.sdmOrderId.value().isEmpty()) data.tranId.value() else data.sdmOrderId.value()}" }
        // The indicators are reset before anything is selected because holders are reused for
        // other items. Without the reset, an order at an earlier stage would still show the steps
        // selected for a previous item.
        linePlace.isSelected = false
        lineCooking.isSelected = false
        linePickup.isSelected = false
        circleCooking.isSelected = false
        circlePickup.isSelected = false
        // orderType is compared as exact, case-sensitive strings. Any other value matches neither
        // branch, so only the order number and the cleared indicators change.
        when (data.orderType) {
            "Delivery" -> {
                // Each later stage selects every indicator of the stage before it plus more.
                // Placed selects one indicator, cooking selects three and ready selects five.
                when (data.vendorStatus) {
                    1 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_place))
                        tvOrderStatus.text = getString(R.string.order_history_order_placed)
                        tvOrderStatusDesc.text = getString(R.string.order_history_order_placed_2)
                        linePlace.isSelected = true
                    }
                    2 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_cooking))
                        tvOrderStatus.text = getString(R.string.order_history_flame_grill)
                        tvOrderStatusDesc.text = getString(R.string.order_history_flame_grill_2)
                        linePlace.isSelected = true
                        lineCooking.isSelected = true
                        // At stage 2 the place and cooking lines and the cooking circle are
                        // selected, while the pickup line and circle stay cleared from the reset
                        // above.
                        circleCooking.isSelected = true
                    }
                    3 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_complete))
                        tvOrderStatus.text = getString(R.string.order_history_ready)
                        tvOrderStatusDesc.text = getString(R.string.order_history_ready_2)
                        linePlace.isSelected = true
                        lineCooking.isSelected = true
                        circleCooking.isSelected = true
                        linePickup.isSelected = true
                        circlePickup.isSelected = true
                    }
                }
            }
            "InStore", "Pickup" -> {
                // The stages are the same as for delivery but use the codes 1, 5 and 6. A value
                // such as 2 or 3 for these order types selects nothing.
                when (data.vendorStatus) {
                    1 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_place))
                        tvOrderStatus.text = getString(R.string.order_history_order_placed)
                        tvOrderStatusDesc.text = getString(R.string.order_history_order_placed_2)
                        linePlace.isSelected = true
                    }
                    5 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_cooking))
                        tvOrderStatus.text = getString(R.string.order_history_flame_grill)
                        tvOrderStatusDesc.text = getString(R.string.order_history_flame_grill_2)
                        linePlace.isSelected = true
                        lineCooking.isSelected = true
                        circleCooking.isSelected = true
                    }
                    6 -> {
                        imgOrderStatus.setImageDrawable(getDrawable(R.drawable.ic_tracking_step_complete))
                        tvOrderStatus.text = getString(R.string.order_history_ready)
                        tvOrderStatusDesc.text = getString(R.string.order_history_ready_2)
                        linePlace.isSelected = true
                        lineCooking.isSelected = true
                        circleCooking.isSelected = true
                        linePickup.isSelected = true
                        circlePickup.isSelected = true
                    }
                }
            }
        }
    }
}
