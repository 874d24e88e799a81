/*
 * Asks a returning customer to confirm guest login, with the given mobile number shown in bold
 * inside the title. onBind fills the title, wires both buttons and returns the dialog for
 * chaining.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogConfirmGuestLoginAppBinding

class AppConfirmGuestLoginAlertDialog(mContext: Context) :
    BaseDialogBinding<DialogConfirmGuestLoginAppBinding>(
        mContext,
        R.layout.dialog_confirm_guest_login_app,
        true,
        true
    ) {
    fun onBind(
        mobileNumber: String?,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: (() -> Unit)? = null
    ): AppConfirmGuestLoginAlertDialog {
        // With a null number the title keeps whatever text the layout gives it.
        mobileNumber?.let {
            val baseText =
                "Looks like you are an exiting customer\nwith this mobile number $mobileNumber"
            val spanny = Spanny()
            spanny.append(baseText)
            // Show the mobile number in bold
            spanny.findAndSpan(it) {
                StyleSpan(Typeface.BOLD)
            }
            binding.tvTitle.text = spanny
        }

        // Each button closes the dialog first and only then runs its optional callback.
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
