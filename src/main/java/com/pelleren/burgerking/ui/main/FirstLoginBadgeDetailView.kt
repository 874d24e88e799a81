/*
 * Turns the first-login campaign detail response into a free-gift dialog. It acts only on
 * network-typed responses while the activity is not finishing, and it dismisses progress first. It
 * then builds the dialog from string resources and the campaign detail. The dialog's button runs
 * FirstLoginBadgeCouponAction, which clears the saved first-login badge before it opens the user's
 * coupons.
 */
package com.pelleren.burgerking.ui.main

import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.dialog.AppFirstLoginCampaignDialog
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.value

/** Sub-view for MainActivity — first login campaign badge dialog view. */
class FirstLoginBadgeDetailView(private val activity: MainActivity) : MarketDetailView {

    override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
        if (response?.type != BzbsResponse.Type.Network) return
        if (activity.isFinishing) return
        activity.progress.dismiss()
        result?.let { detail ->
            AppFirstLoginCampaignDialog(activity.mActivity).onBind(
                activity.mActivity.getString(R.string.badge_dialog_free_gift_title),
                detail,
                activity.mActivity.getString(R.string.badge_dialog_free_gift_content, detail.name.value()),
                activity.mActivity.getString(R.string.badge_dialog_btn_go_to_reward),
                FirstLoginBadgeCouponAction(activity),
            ).show()
        }
    }
}
