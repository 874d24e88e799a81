/*
 * Tells the user when a redeemed coupon expires and offers to use it now or keep it in their
 * coupons. Each of these two buttons runs its optional callback and then dismisses the dialog, and
 * the third button only dismisses it.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogUseCouponBinding
import com.pelleren.burgerking.model.AppRedeemModel
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.secToDate
import com.pelleren.sdk.utils.value

class AppUseCouponDialog(mContext: Context) : BaseDialogBinding<DialogUseCouponBinding>(mContext, R.layout.dialog_use_coupon, true, true) {

    fun onBind(model: AppRedeemModel, callBackUseNow: (() -> Unit)? = null, callbackAddToMyCoupon: (() -> Unit)? = null): AppUseCouponDialog {
        binding.apply {
            mContext?.apply {
                // redeemDate goes through value("0"), is converted with toLong, which throws on
                // non-numeric text, and is formatted as dd MMM yyyy using the Thai flag from
                // isThai().
                tvContent.text = "Coupon will be expired on ${model.redeemDate.value("0").toLong().secToDate(0, "dd MMM yyyy", isThai())}"
            }
            btnUseNow.setOnClickListener {
                callBackUseNow?.invoke()
                dismiss()
            }
            btnMyCoupon.setOnClickListener {
                callbackAddToMyCoupon?.invoke()
                dismiss()
            }
            btnNegative.setOnClickListener { dismiss() }
        }

        return this
    }
}
