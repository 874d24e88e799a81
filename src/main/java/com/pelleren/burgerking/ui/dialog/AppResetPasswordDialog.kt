/*
 * Collects a new password and its confirmation, checks them with validate, and passes the password
 * to callbackSend only when that check passes. A failed check shows an alert whose message depends
 * on whether the two fields differ or some other rule failed. The dialog does not dismiss itself
 * on success, so the caller decides when to close it.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogResetPasswordAppBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.sdk.utils.isEngNumber
import com.pelleren.sdk.utils.isSpecialChar
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

class AppResetPasswordDialog(mContext: Context) :
    BaseDialogBinding<DialogResetPasswordAppBinding>(mContext,
        R.layout.dialog_reset_password_app, true, true) {
    fun onBind(
        callbackSend: ((String) -> (Unit))? = null
    ): AppResetPasswordDialog {
        // A null mContext falls back to false for the language flag.
        binding.tvTitle.fontBind(mContext?.isThai() ?: false, 2)
        binding.tvCancel.fontBind(mContext?.isThai() ?: false, 2)
        binding.tvSend.fontBind(mContext?.isThai() ?: false, 2)
        mContext?.let {
            binding.edtInputPassword.typeface = ResourcesCompat.getFont(it, R.font.super_thin)
            binding.edtInputConfirmPassword.typeface = ResourcesCompat.getFont(it, R.font.super_thin)
        }
        // Each password field is paired with its own view through delEdittext.
        binding.edtPassword.delEdittext(binding.delEdtPassword)
        binding.edtConfirmPassword.delEdittext(binding.delConfirmPassword)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSend.setOnClickListener {
            if (validate()){
                callbackSend?.invoke(binding.edtPassword.text.toString().value())
            }else {
                mContext?.let {
                    // The mismatch case is tested first; "abc1234" in both fields passes this test
                    // but fails the length rule, so the general message is shown.
                    if (binding.edtPassword.string() != binding.edtConfirmPassword.string()){
                        AppAlertDialog(it).onBind(getString(R.string.app_name), getString(R.string.change_password_error_message_confirm), negative = getString(R.string.action_close)).show()
                    }else {
                        AppAlertDialog(it).onBind(getString(R.string.app_name), getString(R.string.change_password_error_message), negative = getString(R.string.action_close)).show()
                    }
                }
            }
        }
        return this
    }

    /**
     * Called on each send tap, so it checks the fields' current text.
     */
    private fun validate(): Boolean {
        val passcode = binding.edtPassword.text.value()
        val confirm = binding.edtConfirmPassword.text.value()
        // Valid only when both fields match, the password is at least 8 characters, it has no
        // special characters, and it passes isEngNumber.
        return passcode == confirm && passcode.length >= 8 &&
                !passcode.isSpecialChar() && passcode.isEngNumber()
    }
}
