/*
 * Shows a campaign popup with an image and a message. onBind fills both and returns the dialog
 * itself so it can be chained into a show call. Close only dismisses the dialog, while order-now
 * dismisses it first and then runs the optional callback.
 */
package com.pelleren.burgerking.ui.notification

import android.content.Context
import android.widget.ImageView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogNotificationCampaignBinding
import com.pelleren.burgerking.utils.GlideApp

class NotificationCampaignDialog(context: Context) : BaseDialogBinding<DialogNotificationCampaignBinding>(
    context, R.layout.dialog_notification_campaign, true, true) {

    fun onBind(
        imageUrl: String,
        message: String,
        callback: (() -> Unit)? = null
    ): NotificationCampaignDialog {
        binding.tvMessage.text = message
        // mContext!! throws if the base dialog holds no context when onBind is called.
        GlideApp.with(mContext!!).load(imageUrl).into(binding.imgCampaign as ImageView)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnOrderNow.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        return this
    }

}
