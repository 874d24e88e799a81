package com.pelleren.sdk.action.presenter.redeem

import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.service.model.RedeemParams

interface RedeemPresenter {
    /**
     * Checks whether the campaign may be redeemed now and tells the view what to do: an alert, the
     * shipping address form (when the campaign is shipped and no name and address are given yet),
     * or the confirm dialog. The stored point balance decides; points is the one the screen shows.
     */
    fun beforeRedeemCondition(campaign: MarketDetailModel, firstName: String?, lastName: String?, address: String?, points: Int)

    /**
     * Redeems the campaign. A campaign redeemed on a web page (type 8 with a website) opens that page
     * (type is its theme, returnUrl the app's scheme); any other is posted with params, and info1
     * to info3 go with it as info.
     */
    fun redeem(locale: String, userId: String, campaign: MarketDetailModel, info1: String?, info2: String?, info3: String?,
               androidId: String, type: String, returnUrl: String, params: RedeemParams, appName: String? = null)
}
