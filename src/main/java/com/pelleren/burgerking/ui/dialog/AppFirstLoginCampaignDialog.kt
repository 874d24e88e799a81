/*
 * Fills a campaign dialog from optional arguments and returns the same dialog, so a caller can
 * chain show(). Glide loads the image from a URL that fullImage builds from the model's image URL
 * and id. The title, content and positive button each show their text, or are hidden when their
 * argument is null.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogFirstLoginCampaignBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.value

class AppFirstLoginCampaignDialog(mContext: Context): BaseDialogBinding<DialogFirstLoginCampaignBinding>(mContext, R.layout.dialog_first_login_campaign, true, false) {

    fun onBind(title: String? = null, model: MarketDetailModel? = null, content: String? = null, positive: String? = null, callbackPositive: (() -> Unit)? = null): AppFirstLoginCampaignDialog {

        // The image loads only when mContext is non-null; a null model still reaches fullImage,
        // with its fields passed through value().
        mContext?.let {
            GlideApp.with(it).load(
                    fullImage("https://api.example/", model?.fullImageUrl.value(), model?.id.value())
            ).into(binding.imgCampaign)
        }

        if (title!=null)
            binding.tvTitle.text = title
        else
            binding.tvTitle.hide()

        if (content!=null)
            binding.tvContent.text = content
        else
            binding.tvContent.hide()

        if (positive != null)
            binding.btnPositive.text = positive
        else
            binding.btnPositive.hide()

        // The listener is set even when the button is hidden; it dismisses first, then runs the
        // callback if one was given.
        binding.btnPositive.setOnClickListener {
            dismiss()
            callbackPositive?.invoke()
        }

        return this
    }

}
