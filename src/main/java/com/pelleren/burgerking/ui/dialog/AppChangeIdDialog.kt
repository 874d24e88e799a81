/*
 * Asks for a national ID. Confirm hands the typed text to the caller only when validate passes.
 * Cancel dismisses the dialog. Confirm does not dismiss the dialog itself, so it stays open after
 * a valid ID unless the callback closes it.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogChangeNationalIdBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.sdk.utils.isNationalId
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string

class AppChangeIdDialog(mContext: Context) :
    BaseDialogBinding<DialogChangeNationalIdBinding>(
        mContext,
        R.layout.dialog_change_national_id,
        true,
        true
    ) {
    fun setup(callbackPositive: (String) -> Unit): AppChangeIdDialog {
        // If mContext is null, the isThai flag falls back to false for both button fonts.
        getBinding().tvCancel.fontBind(
            mContext?.isThai() ?: false,
            2
        )
        getBinding().tvConfirm.fontBind(
            mContext?.isThai() ?: false,
            2
        )
        getBinding().apply {
            tvConfirm.setOnClickListener {
                // Invalid input does nothing at all: no callback, no dismissal and no message.
                if (validate()) callbackPositive.invoke(edtId.string())
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            edtId.delEdittext(delEdtId)
        }
        return this
    }

    /**
     * Null or empty text returns false before isNationalId is called; otherwise the result is
     * whatever isNationalId returns.
     */
    private fun validate(): Boolean = getBinding().run {
        if (edtId.string().notEmptyOrNull()) edtId.string().isNationalId()
        else false
    }
}
