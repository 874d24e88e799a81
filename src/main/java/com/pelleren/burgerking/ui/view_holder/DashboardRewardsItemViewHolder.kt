/*
 * Binds a marketplace reward card. It loads the campaign image cropped to a third of the screen
 * width, shows the name, hides the crown background and decides from the numeric type whether the
 * redeem label shows. Tapping the content view opens the market detail screen for the item's ID.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardRewardListBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes

class DashboardRewardsItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderDashboardRewardListBinding>(itemView) {
    init {
        binding?.run {
            // The points font is set once when the holder is created, not on every bind.
            tvPoints.fontBind(itemView.context.isThai(), 1)
        }
    }
    fun onBind(item: MarketListModel, position: Int) {
        binding?.run {
            // The image URL is built by fullImage from the base URL, fullImageUrl and the ID. A
            // failed load shows the placeholder as the error drawable.
            GlideApp.with(context)
                .load(
                    fullImage(
                        "https://api.rewards-platform.example/",
                        item.fullImageUrl,
                        item.ID.value()
                    )
                )
                .transition(withCrossFade())
                .override(getScreenWidth(context) / 3, getScreenWidth(context) / 3)
                .centerCrop()
                .error(R.drawable.ic_placeholder_600x600)
                .into(imgCampaign)

            tvName.text = item.name

            // The crown background is hidden on every bind, so a recycled holder never keeps it
            // visible.
            binding?.imgBgkCrown?.hide()

            item.type.apply {
                // A non-numeric type gives null, which falls to the else branch and shows the
                // redeem label. A null type does the same, so tvPoints is set on every bind.
                this?.toIntOrNull().let {
                    // Types 9 and 16 show no redeem label
                    if (it == 9 || it == 16) {
                        tvPoints.invisible()
                    } else {
                        tvPoints.show()
                        // A failure in getString is reported to both App Center and Crashlytics
                        // and does not crash the bind. In that case tvPoints keeps whatever text
                        // it had before.
                        try {
                            tvPoints.text = getString(R.string.privileges_fragment_redeem)

                        } catch (ex: Exception) {
                            Crashes.trackError(ex)
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }
            }


            // The click handler is replaced on each bind, so it always opens the detail for the
            // item currently shown.
            binding?.contentView?.setOnClickListener {
                itemView.context.intentMarketDetail(item.ID)
            }
        }
    }
}
