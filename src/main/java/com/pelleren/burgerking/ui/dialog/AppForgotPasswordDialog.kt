/*
 * Shows a forgot-password dialog that checks an email and passes it to the caller. onBind sets
 * fonts by whether the context is Thai, links the email field to its delete control, blocks emoji
 * and wires the cancel and send buttons. It returns the dialog so calls can be chained.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogForgotPasswordAppBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.isEmail
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.string
import java.util.Locale

class AppForgotPasswordDialog(mContext: Context) : BaseDialogBinding<DialogForgotPasswordAppBinding>(mContext, R.layout.dialog_forgot_password_app, true, true) {

    fun onBind(callbackSend: ((email: String) -> Unit)? = null): AppForgotPasswordDialog {

        // When mContext is null, isThai is treated as false.
        binding.tvTitle.fontBind(mContext?.isThai() ?: false, 2)
        binding.tvSend.fontBind(mContext?.isThai() ?: false, 2)
        binding.tvCancel.fontBind(mContext?.isThai() ?: false, 2)

        binding.edtEmail delEdittext binding.delEdtEmail

        binding.edtEmail.disabledEmoji()


        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSend.setOnClickListener {
            // Clears the last error first, so a corrected entry does not keep the old message.
            binding.edtInputEmail.error = null

            // The empty check runs before the format check, so each press shows at most one error
            // and returns without calling callbackSend.
            if (string(binding.edtEmail).emptyOrNull()) {
                binding.edtInputEmail.error = getString(R.string.login_forgot_empty_email)
                return@setOnClickListener
            } else if (!string(binding.edtEmail).isEmail()) {
                binding.edtInputEmail.error = getString(R.string.login_forgot_email_format)
                return@setOnClickListener
            }

            callbackSend?.invoke(string(binding.edtEmail).trim().lowercase(Locale.getDefault()))
        }

        return this

    }

}
