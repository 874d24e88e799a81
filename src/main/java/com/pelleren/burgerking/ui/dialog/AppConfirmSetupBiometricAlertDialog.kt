/*
 * Shows a fixed prompt about setting up biometric login. onBind only attaches the two button
 * actions, each dismissing the dialog before calling its optional callback, and returns the dialog
 * for chaining.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogConfirmSetupBiometricAppBinding

class AppConfirmSetupBiometricAlertDialog(mContext: Context) :
    BaseDialogBinding<DialogConfirmSetupBiometricAppBinding>(
        mContext,
        R.layout.dialog_confirm_setup_biometric_app,
        true,
        true
    ) {
    /**
     * Both callbacks default to null, in which case a button only closes the dialog.
     */
    fun onBind(
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: (() -> Unit)? = null
    ): AppConfirmSetupBiometricAlertDialog {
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
