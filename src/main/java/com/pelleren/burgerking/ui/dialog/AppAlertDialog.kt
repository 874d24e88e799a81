/*
 * Builds a general alert dialog whose title, content, buttons, footer and header icon come from
 * onBind's arguments. A null argument hides the matching view. onBind returns the same dialog so
 * the call can be chained. Both buttons dismiss the dialog before they run their callback.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogAlertAppBinding
import com.pelleren.sdk.utils.hide

class AppAlertDialog(mContext: Context) :
    BaseDialogBinding<DialogAlertAppBinding>(
        mContext,
        R.layout.dialog_alert_app,
        true,
        false
    ) {
    /**
     * Title defaults to the app name and the icon defaults to the error drawable, so they are
     * hidden only when the caller passes null explicitly.
     */
    fun onBind(
        title: String? = getString(R.string.app_name),
        content: String? = null,
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: (() -> Unit)? = null,
        @DrawableRes headerIcon: Int? = R.drawable.ic_error,
        footer: String? = null,
        isShowHeader: Boolean? = true,
        headerIconSize: Int? = null
    ): AppAlertDialog {
        getBinding().apply {
            if (title != null) tvTitle.text = title
            else tvTitle.hide()
            if (content != null) tvContent.text = content
            else tvContent.hide()
            if (positive != null) btnPositive.text = positive
            else btnPositive.hide()
            // Unlike the other views, the negative button is never hidden; with null text it stays
            // shown with the text from the layout.
            if (negative != null) btnNegative.text = negative
            if (footer != null) tvFooter.text = footer
            else tvFooter.hide()
            if (headerIcon != null) icHeader.setImageResource(headerIcon)
            else icHeader.hide()
            if (headerIconSize != null) {
                // Only width and height change and the other params are kept. Assigning
                // layoutParams back makes the view apply the new size, e.g. 48 gives a 48×48 icon.
                val params = icHeader.layoutParams
                params.apply {
                    width = headerIconSize
                    height = headerIconSize
                    icHeader.layoutParams = this
                }
            }
            // This runs after the icon and title were set, so false hides both even when a title
            // or icon was passed.
            if (isShowHeader == false) {
                icHeader.hide()
                tvTitle.hide()
            }
            btnNegative.setOnClickListener {
                dismiss()
                callbackNegative?.invoke()
                // Without a positive button, the negative button falls back to the positive callback
                if (callbackNegative == null && callbackPositive != null && positive == null) {
                    callbackPositive.invoke()
                }
            }
            btnPositive.setOnClickListener {
                dismiss()
                callbackPositive?.invoke()
            }
        }
        return this
    }
}
