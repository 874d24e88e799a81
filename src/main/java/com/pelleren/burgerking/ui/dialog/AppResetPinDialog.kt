/*
 * Offers two reset choices, one per text view, plus a back button that only dismisses.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogResetPinBinding

class AppResetPinDialog(mContext: Context) :
    BaseDialogBinding<DialogResetPinBinding>(mContext, R.layout.dialog_reset_pin, false, false) {

    fun onBind(
        title: String? = "",
        detail: String? = "",
        positive: String = "",
        negative: String = "",
        callbackPositive: (() -> (Unit))? = null,
        callbackNegative: (() -> (Unit))? = null

    ): AppResetPinDialog {
        // Texts are set as given, with nothing hidden; a null title or detail leaves its view
        // empty.
        binding.tvTitle.text = title
        binding.tvBody.text = detail
        // The positive and negative labels go onto the mobile number and email choices.
        binding.tvMobileNo.text = positive
        binding.tvEmail.text = negative

        binding.imgBack.setOnClickListener { dismiss() }

        binding.tvMobileNo.setOnClickListener {
            // Each choice dismisses first, then runs its callback.
            dismiss()
            callbackPositive?.invoke()
        }

        binding.tvEmail.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }

        return this
    }
}
