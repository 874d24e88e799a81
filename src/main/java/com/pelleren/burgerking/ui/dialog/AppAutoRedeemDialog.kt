/*
 * Shows a marketplace item's image and detail text with a close button and a confirm button. Only
 * the confirm button runs the caller's callback, after the dialog is dismissed. Close only
 * dismisses.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogAutoRedeemAppBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.value

class AppAutoRedeemDialog(mContext: Context) :
    BaseDialogBinding<DialogAutoRedeemAppBinding>(
        mContext,
        R.layout.dialog_auto_redeem_app,
        true,
        true
    ) {
    fun onBind(
        model: MarketDetailModel? = null,
        callbackPositive: (() -> Unit)? = null
    ): AppAutoRedeemDialog {
        getBinding().apply {
            // With a null model, the image and the text keep whatever the layout shows.
            model?.let {
                // The image also needs a non-null context. Glide shows the placeholder while
                // loading, cross-fades into img and falls back to the logo drawable if the load
                // fails.
                mContext?.let { context ->
                    GlideApp.with(context)
                        .load(fullImage("https://api-host.example/", it.fullImageUrl.value(), it.id.value()))
                        .error(R.drawable.ic_logo_login)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.ic_placeholder_600x400)
                        .into(img)
                }
                tvContent.text = it.detail.value()
            }
            // The close button only dismisses and never calls callbackPositive.
            btnNegative.setOnClickListener { dismiss() }
            btnPositive.setOnClickListener {
                dismiss()
                callbackPositive?.invoke()
            }
        }
        return this
    }
}
