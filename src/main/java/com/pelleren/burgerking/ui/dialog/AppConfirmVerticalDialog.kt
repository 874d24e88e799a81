/*
 * Shows a single content message with up to two labelled buttons. onBind sets the text, hides any
 * button whose label is null, wires both buttons to dismiss before calling their callbacks, and
 * returns the dialog for chaining.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogConfirmVerticalAppBinding
import com.pelleren.sdk.utils.hide

class AppConfirmVerticalDialog(mContext: Context) :
    BaseDialogBinding<DialogConfirmVerticalAppBinding>(
        mContext,
        R.layout.dialog_confirm_vertical_app,
        true,
        true
    ) {
    fun onBind(
        content: String,
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: (() -> Unit)? = null
    ): AppConfirmVerticalDialog {
        binding.tvContent.text = content
        // A null label hides the button, but its click listener is still set below; it simply
        // cannot be pressed while hidden.
        positive?.let {
            binding.btnPositive.text = it
        } ?: binding.btnPositive.hide()
        negative?.let {
            binding.btnNegative.text = it
        } ?: binding.btnNegative.hide()
        binding.btnNegative.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }
        binding.btnPositive.setOnClickListener {
            dismiss()
            callbackPositive?.invoke()
        }
        return this
    }
}
