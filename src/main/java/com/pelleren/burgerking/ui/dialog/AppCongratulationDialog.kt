/*
 * Shows a full-screen congratulation dialog with a cover image, title, body and one action button.
 * onBind first resizes the window to the screen size, then fills the views and wires the button to
 * dismiss and run the callback.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogCongratulationAppBinding
import com.pelleren.sdk.utils.getScreenHeight
import com.pelleren.sdk.utils.getScreenWidth

class AppCongratulationDialog(mContext: Context) : BaseDialogBinding<DialogCongratulationAppBinding>(
    mContext,
    R.layout.dialog_congratulation_app, false, touchOutSide = false
) {
    fun onBind(
        title: String? = "",
        detail: String? = "",
        resource: Int = 0,
        positive: String = "",
        callback: (() -> Unit)? = null
    ): AppCongratulationDialog {

        // Stretch the dialog over the whole screen
        dialog?.window?.attributes?.apply {
            // mContext!! throws if the dialog was built without a context; width and height come
            // from the screen helpers.
            width = getScreenWidth(mContext!!)
        }
        dialog?.window?.attributes?.apply {
            height = getScreenHeight(mContext)
        }
        // Assigning the attributes back to the window makes it apply the changed width and height.
        dialog?.window?.attributes = dialog?.window?.attributes
        binding.imgCover.setImageResource(resource)
        binding.tvTitle.text = title
        binding.tvBody.text = detail
        // positive defaults to an empty string, so the button shows no label unless one is passed.
        binding.tvSend.text = positive
        binding.tvSend.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        return this
    }
}
