/*
 * Builds a generic dialog whose title is always set and whose other parts are shown or hidden by
 * the nullable arguments. Callers create it, call onBind once with the texts, icon and callbacks,
 * and chain on the returned instance.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogConfirmAppBinding
import com.pelleren.sdk.utils.hide

class AppConditionDialog(mContext: Context) : BaseDialogBinding<DialogConfirmAppBinding>(
    mContext,
    R.layout.dialog_confirm_app, true,
    true
) {
    fun onBind(
        title: String,
        content: String? = null,
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: (() -> Unit)? = null,
        headerIcon: Int? = null,
        footer: String? = null
    ): AppConditionDialog {
        binding.tvTitle.text = title
        // A null argument hides the view instead of clearing its text; the positive button, footer
        // and header icon follow the same pattern.
        content?.let {
            binding.tvContent.text = it
        } ?: binding.tvContent.hide()
        positive?.let {
            binding.btnPositive.text = it
        } ?: binding.btnPositive.hide()
        // Unlike the other optional parts, a null negative label leaves the button visible with
        // its layout text.
        negative?.let { binding.btnNegative.text = it }
        footer?.let {
            binding.tvFooter.text = it
        } ?: binding.tvFooter.hide()
        headerIcon?.let {
            binding.icHeader.setImageResource(it)
        } ?: binding.icHeader.hide()
        // The dialog is dismissed first, so the callback only runs after the dialog has closed.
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
