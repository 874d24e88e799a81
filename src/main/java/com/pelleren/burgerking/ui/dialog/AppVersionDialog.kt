/*
 * Tells the user about the app's version state and sends them to the Play Store listing. onBind
 * picks one of three cases from the version data: use not allowed, new version available, or use
 * allowed with no new version, which leaves the message empty. Only the not-allowed case hides the
 * cancel button and divider, which leaves OK as the sole way out, and only that case may store a
 * resume time.
 */
package com.pelleren.burgerking.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogAlertServerAppBinding
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.saveNextResume
import com.pelleren.sdk.utils.currentTime
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show

class AppVersionDialog(private val mActivity: Activity) :
    BaseDialogBinding<DialogAlertServerAppBinding>(mActivity, R.layout.dialog_alert_server_app, false, false) {

    fun onBind(version: LoginModel.VersionBean): AppVersionDialog {
        binding?.apply {
            var content: String
            val isUpdate: Boolean
            if (!version.isAllowUse) {
                content = getString(R.string.version_app_content_allow_use, getString(R.string.app_name))
                isUpdate = false
            } else {
                if (version.isHasNewVersion) {
                    content = getString(R.string.version_app_content_new_version, getString(R.string.app_name))
                    isUpdate = true
                } else {
                    content = ""
                    isUpdate = true
                }
            }
            tvTitle.text = getString(R.string.app_name)
            tvContent.text = content
            tvNegative.text = getString(R.string.action_cancel)
            tvPositive.text = getString(R.string.action_ok)

            if (isUpdate) {
                tvNegative.show()
                divider.show()
            } else {
                tvNegative.hide()
                divider.hide()
                // The resume time is now plus the minutes converted to milliseconds, so 5 minutes
                // adds 300000. A zero or negative timer stores nothing.
                if (version.resumeTimerMinutes > 0) {
                    saveNextResume(currentTime + (version.resumeTimerMinutes * 60000))
                }
            }
            tvNegative.setOnClickListener { dismiss() }
            tvPositive.setOnClickListener {
                dismiss()
                // The market: scheme opens the store app. If starting it throws, for example when
                // no app handles the scheme, the web listing is opened instead.
                try {
                    mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${mActivity.packageName}")))
                } catch (ae: Exception) {
                    mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${mActivity.packageName}")))
                }
            }
        }
        return this
    }
}
