package com.pelleren.burgerking.ui.dialog

import android.app.Activity
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogAlertServerAppBinding
import com.pelleren.sdk.utils.hide

/**
 * An alert that the server forces on the app: its message, with the error code when there is one.
 * It can't be cancelled; OK closes it.
 */
class AppServerAlertDialog(mActivity: Activity) :
    BaseDialogBinding<DialogAlertServerAppBinding>(mActivity, R.layout.dialog_alert_server_app, false, false) {

    init {
        dialog?.setCancelable(false)
    }

    fun onBind(title: String, code: String, message: String): AppServerAlertDialog {
        binding.apply {
            tvTitle.text = title
            tvContent.text = if (code.isEmpty()) message else "$message ($code)"
            tvNegative.hide()
            tvPositive.text = getString(R.string.action_ok)
            tvPositive.setOnClickListener { dismiss() }
        }
        return this
    }
}
