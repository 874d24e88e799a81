/*
 * Fills an order's price summary and payment method. Each amount is formatted and followed by the
 * tracking_txt_baht string. The discount row combines two discount fields, and the channel key
 * chooses both the payment label and whether the payment icon is shown.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderSummaryBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show

class TrackingOrderSummaryViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderSummaryBinding>(itemView) {

    fun bind(data: OrderHistoryModel, position: Int) {
        binding.tvSuborder.text = "${formatCurrency(data.campaignAmount)} ${itemView.context.getString(R.string.tracking_txt_baht)}"
        binding.tvDeliveryFee.text = "${formatCurrency(data.shippingAmount)} ${itemView.context.getString(R.string.tracking_txt_baht)}"
        (data.discount + data.deliveryDiscount).run {
            binding.tvDiscount.text = if (this == 0.0) "-" else
                "${formatCurrency(data.discount + data.deliveryDiscount)} ${itemView.context.getString(R.string.tracking_txt_baht)}"
        }
        binding.tvTotal.text = "${formatCurrency(data.tranAmount)} ${itemView.context.getString(R.string.tracking_txt_baht)}"
        // Every branch sets the icon's visibility as well as the label, because a recycled holder
        // would otherwise keep the previous order's icon state. Any channel key that matches none
        // of the listed ones is labelled Cash.
        when (data.channel.value()) {
            "omise_promptpay" -> {
                hide(binding.imgPayment)
                binding.tvCardNumber.text = "PromptPay"
            }
            "omise_truewallet" -> {
                hide(binding.imgPayment)
                binding.tvCardNumber.text = "TrueMoney Wallet"
            }
            "omise" -> {
                hide(binding.imgPayment)
                binding.tvCardNumber.text = "Credit card"
            }
            "linepay" -> {
                show(binding.imgPayment)
                binding.tvCardNumber.text = getString(R.string.order_history_rabbit_line_pay)
            }
            else -> {
                hide(binding.imgPayment)
                binding.tvCardNumber.text = "Cash"
            }
        }
    }
}
