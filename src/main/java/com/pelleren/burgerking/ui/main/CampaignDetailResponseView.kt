/*
 * Receives the market-detail response for a campaign opened from MainActivity and sends the user
 * to the matching detail screen. It handles only network-typed responses, and only while the
 * activity is not finishing. It dismisses progress before it navigates. The campaign key is read
 * from the shared reference when the callback runs, not when the view is built.
 */
package com.pelleren.burgerking.ui.main

import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.service.model.BzbsResponse

import kotlin.jvm.internal.Ref

/** Sub-view for MainActivity — callbacks for MainActivity.openCampaignDetail. */
class CampaignDetailResponseView(
    private val activity: MainActivity,
    private val campaignKey: Ref.ObjectRef<String>,
) : MarketDetailView {

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?,
    ) {
        if (response?.type != BzbsResponse.Type.Network) return
        if (activity.isFinishing) return
        activity.progress.dismiss()
        // A null result still dismisses progress but opens no screen.
        result?.let { detail ->
            // Type "3" campaigns are menu items
            if (detail.type == "3") {
                activity.mActivity.intentMenuDetail(detail.id, campaignKey.element)
            } else {
                intentMarketDetail(activity.mActivity, detail.id)
            }
        }
    }
}
