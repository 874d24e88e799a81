/*
 * Shows a terms or privacy document as HTML in a dialog sized to 90% of the screen, with a close
 * button and an accept button. onBind must be called after construction and before showing. It
 * sets the size, the app language, the title and the content, and wires the buttons; each button
 * dismisses the dialog before running its optional callback. It returns the same dialog so the
 * call can be chained.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogTermConditionAppBinding
import com.pelleren.burgerking.utils.getLocalFontInHTML
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.getScreenHeight
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai

class AppTermsDialog(mContext: Context) :
    BaseDialogBinding<DialogTermConditionAppBinding>(
        mContext,
        R.layout.dialog_term_condition_app, isFullScreen = false, touchOutSide = false
    ) {

    private var url = ""

    fun onBind(url: String, content: String, callbackNegative: (() -> Unit)? = null, callbackPositive: (() -> Unit)? = null, progress: AppProgressDialog): AppTermsDialog {
        // Both sides are 90% of the screen, so a 1080×2000 px screen gives a 972×1800 px window.
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply {
                height = (window.context.getScreenHeight() * 0.9).toInt()
                width = (window.context.getScreenWidth() * 0.9).toInt()
            }
        }
        Logg.d("url:= $url")
        this.url = url
        // Nothing changes when there is no profile or no locale; any locale other than English
        // switches the app to Thai.
        profile?.locale?.apply {
            if (this == LocalizeEnum.EN.locale) {
                mContext?.setLanguageEn()
            } else {
                mContext?.setLanguageThai()
            }
        }

        mContext?.let {
            // A url containing "privacy" gets the privacy title, and every other url gets the
            // terms title.
            if (url.contains("privacy")) {
                binding.tvTitle.text = getString(R.string.drawer_privacy)
            } else {
                binding.tvTitle.text = getString(R.string.drawer_terms)
            }
        }

        binding.tvNegative.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }

        binding.tvPositive.setOnClickListener {
            dismiss()
            callbackPositive?.invoke()
        }

        binding.tvNegative.text = mContext?.getString(R.string.action_close)
        binding.tvPositive.text = mContext?.getString(R.string.dialog_action_btn_accept)

        // The asset base URL lets relative paths in the HTML, such as the font path passed here,
        // load from the app's assets.
        binding.textContent.loadDataWithBaseURL(
            "file:///android_asset/",
            getLocalFontInHTML(content, "thin","fonts/super_thin.ttf"),
            "text/html",
            "UTF-8",
            null
        )
        return this
    }
}
