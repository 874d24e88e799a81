/*
 * Offers two ways to supply a QR code: scanning or browsing. Each label gets the font for Thai or
 * non-Thai, and a tap runs the optional callback, if one is given, and then dismisses the dialog.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogSelectQrMethodBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.sdk.utils.isThai

class SelectQRMethodDialog(val context: Context) :
    BaseDialogBinding<DialogSelectQrMethodBinding>(context, R.layout.dialog_select_qr_method, true, true) {

    fun onBind(callbackScan: (() -> Unit)? = null, callbackBrowse: (() -> Unit)? = null): SelectQRMethodDialog {
        binding.apply {
            tvScan.fontBind(isThai(context))
            tvBrowse.fontBind(isThai(context))

            tvScan.setOnClickListener {
                callbackScan?.invoke()
                dismiss()
            }
            tvBrowse.setOnClickListener {
                callbackBrowse?.invoke()
                dismiss()
            }
        }
        return this
    }
}
