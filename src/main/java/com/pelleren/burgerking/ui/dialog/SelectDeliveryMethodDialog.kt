/*
 * Lets the user choose between rewards, delivery and in-store, and each choice runs its callback
 * and then dismisses the dialog.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogChooseDeliveryMethodBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.sdk.utils.isThai

class SelectDeliveryMethodDialog(context: Context) :
    BaseDialogBinding<DialogChooseDeliveryMethodBinding>(context, R.layout.dialog_choose_delivery_method) {

    fun onBind(onClickReward: () -> Unit, onClickDelivery: () -> Unit, onClickInStore: () -> Unit): SelectDeliveryMethodDialog {

        // With both flags off, neither the back button nor a tap outside can close the dialog, so
        // one of the three buttons must be used.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.apply {
            btnRewards.fontBind(thai = mContext?.isThai() == true, size = 2)
            // Delivery and in-store are image buttons, so the language is switched by swapping in
            // Thai or English drawables rather than by setting text.
            if (mContext.isThai()) {
                btnDelivery.setImageResource(R.drawable.btn_delivery_th)
                btnInStore.setImageResource(R.drawable.btn_in_store_th)
            } else {
                btnDelivery.setImageResource(R.drawable.btn_delivery)
                btnInStore.setImageResource(R.drawable.btn_in_store)
            }

            btnDelivery.setOnClickListener {
                onClickDelivery.invoke()
                dismiss()
            }
            btnInStore.setOnClickListener {
                onClickInStore.invoke()
                dismiss()
            }
            btnRewards.setOnClickListener {
                onClickReward.invoke()
                dismiss()
            }
        }
        return this
    }
}
