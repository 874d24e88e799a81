/*
 * Shows a dialog whose title contains the given email in bold, with choices to close, continue as
 * a guest or sign in with a password. Sign-in checks the password locally and shows an
 * AppAlertDialog when the check fails. Only a password that passes is handed to callbackLogin.
 * onBind returns the dialog so calls can be chained.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogGuestExitingAppBinding
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.isEngNumber
import com.pelleren.sdk.utils.isSpecialChar
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

class AppGuestEmailExitingDialog(mContext: Context) : BaseDialogBinding<DialogGuestExitingAppBinding>(mContext, R.layout.dialog_guest_exiting_app, true, true) {

    fun onBind(email: String,
               callbackContinueAsGuest: (() -> Unit)? = null,
               callbackLogin: ((password: String) -> Unit)? = null): AppGuestEmailExitingDialog {

        // Every view is wired only when binding and mContext are non-null; inside, it refers to
        // the context.
        binding?.let {

            mContext?.let {

                binding.tvTitle.text = Spanny().append(it.getString(R.string.dialog_guest_continue_as_guest_header)).append(" ${email.value()}").findAndSpan(email.value()) {
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
                }

                binding.tvClose.setOnClickListener {
                    dismiss()
                }

                // Unlike close, this runs the callback before dismissing.
                binding.tvContinueWithGuest.setOnClickListener {
                    callbackContinueAsGuest?.invoke()
                    dismiss()
                }

                binding.tvSignIn.setOnClickListener {

                    // An empty password gets its own alert. Otherwise the password is rejected
                    // when it is shorter than 8 characters, contains a special character or fails
                    // isEngNumber; "abc123" fails on length alone.
                    if (binding.edtPassword.text.emptyOrNull())
                        AppAlertDialog(mContext).onBind(content = getString(R.string.register_alert_empty_password)).show()
                    else if ((string(binding.edtPassword)).notEmptyOrNull() && ((string(binding.edtPassword)).length < 8 ||
                                    (string(binding.edtPassword)).isSpecialChar() ||
                                    !(string(binding.edtPassword)).isEngNumber()))
                        AppAlertDialog(mContext).onBind(content = getString(R.string.dialog_guest_password_is_invalid)).show()
                    else {
                        // Only a password that passes reaches callbackLogin, and the dialog then
                        // closes.
                        callbackLogin?.invoke(string(binding.edtPassword))
                        dismiss()
                    }

                }

            }

        }

        return this

    }

}
