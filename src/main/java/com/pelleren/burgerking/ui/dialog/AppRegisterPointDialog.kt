/*
 * Shows a points dialog whose title, content and button are set from onBind, hiding any of them
 * that is passed as null.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogRegisterPointBinding
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.value

class AppRegisterPointDialog(mContext: Context) :
    BaseDialogBinding<DialogRegisterPointBinding>(mContext, R.layout.dialog_register_point, true, false) {

    fun onBind(
        title: String? = null,
        point: Int? = 0,
        content: String? = null,
        positive: String? = null,
        callbackPositive: (() -> (Unit))? = null
    ): AppRegisterPointDialog {
        title?.let {
            binding.tvTitle.text = title
        } ?: binding.tvTitle.hide()

        content?.let {
            binding.tvContent.text = content
        } ?: binding.tvContent.hide()

        positive?.let {
            binding.btnPositive.text = positive
        } ?: binding.btnPositive.hide()

        // The point text is set whether or not the other parts are hidden.
        binding.tvPoint.text = point.value("0", true)

        binding.btnPositive.setOnClickListener {
            // Dismisses first, so the callback runs after the dialog is closed.
            dismiss()
            callbackPositive?.invoke()
        }

        return this
    }
}
