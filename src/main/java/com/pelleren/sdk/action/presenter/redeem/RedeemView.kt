package com.pelleren.sdk.action.presenter.redeem

import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.service.model.BzbsResponse

/** The outcomes of RedeemPresenter's checks and of the redeem itself. */
interface RedeemView {
    fun alertPointNotEnough()
    fun alertRemainingDate()
    fun alertSoldOut()
    fun alertMaxPerPerson()
    /** date: when the campaign may be redeemed again, in seconds. */
    fun alertNextRedeemDate(date: Long)
    fun alertConditionPass()
    fun openShippingAddress()
    fun openConditionDialog()
    fun openWebsite(url: String, item: MarketDetailModel, openWebType: OpenWebType)
    fun responseRedeem(success: Boolean = false, response: BzbsResponse? = null, result: RedeemModel? = null,
                       responseRedeemType: ResponseRedeemType = ResponseRedeemType.ShowCode)
}
