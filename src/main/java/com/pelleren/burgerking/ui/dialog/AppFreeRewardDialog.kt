/*
 * Shows a free-reward dialog with the reward's image and campaign name and one positive button.
 * onBind fills the views only when a model is given, and returns the dialog so calls can be
 * chained.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogFreeRewardAppBinding
import com.pelleren.burgerking.model.AppOrderFreeRewardModel
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.value

class AppFreeRewardDialog(mContext: Context): BaseDialogBinding<DialogFreeRewardAppBinding>(mContext, R.layout.dialog_free_reward_app, true, false) {

    fun onBind(model: AppOrderFreeRewardModel.Data? = null, callbackPositive: (() -> Unit)? = null): AppFreeRewardDialog {

        // With a null model, the image and name keep their layout state; only the button is wired.
        model?.apply {

            mContext?.let {
                // Shows a placeholder while loading and the logo drawable on error, centre-cropped
                // with a cross-fade.
                GlideApp
                    .with(it)
                    .load(imageUrl.value())
                    .error(R.drawable.ic_logo_login)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.ic_placeholder_600x400)
                    .into(binding.img)
            }

            binding.tvCampaignName.text = getString(R.string.dialog_free_reward_campaign_text, name.value())

        }

        // Dismisses first, then runs the callback if one was given.
        binding.btnPositive.setOnClickListener {
            dismiss()
            callbackPositive?.invoke()
        }

        return this

    }

}
