/*
 * Decides how a campaign is redeemed and carries it out. beforeRedeemCondition maps the use case's
 * verdict to a single view call. redeem either opens a web page built by CreateRedeemUrlUseCase or
 * posts the caller's RedeemParams through Redeem. It reports back with a ResponseRedeemType that
 * is fixed before the call.
 */
package com.pelleren.sdk.action.presenter.redeem

import android.content.Context
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.domain.model.RedeemCondition
import com.pelleren.sdk.domain.usecase.CheckRedeemConditionUseCase
import com.pelleren.sdk.domain.usecase.CreateRedeemUrlUseCase
import com.pelleren.sdk.pref.CorePreference
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.RedeemParams
import com.pelleren.sdk.service.service.redeem.Redeem
import java.util.Date

class RedeemPresenterImpl(private val context: Context, private val view: RedeemView? = null) : RedeemPresenter {

    override fun beforeRedeemCondition(campaign: MarketDetailModel, firstName: String?, lastName: String?, address: String?, points: Int) {
        // The verdict comes from the stored session and the current time; the points argument is
        // not passed in.
        when (CheckRedeemConditionUseCase(CorePreference()).execute(campaign, currentDate = Date())) {
            RedeemCondition.SOLD_OUT -> view?.alertSoldOut()
            RedeemCondition.MAX_PER_PERSON -> view?.alertMaxPerPerson()
            // The date falls back to the per-card date, then to 0 when neither is set. For
            // example, nextRedeemDate null and nextRedeemDatePerCard 12345 gives 12345.
            RedeemCondition.NEXT_REDEEM -> view?.alertNextRedeemDate(campaign.nextRedeemDate ?: campaign.nextRedeemDatePerCard ?: 0)
            RedeemCondition.POINT_NOT_ENOUGH -> view?.alertPointNotEnough()
            RedeemCondition.CONDITION_NOT_PASS -> view?.alertConditionPass()
            RedeemCondition.REMAINING_DATE -> view?.alertRemainingDate()
            // A reward sent by post always goes through the shipping step: the detail screen opens the delivery form, and
            // the delivery form (its fields filled) confirms and redeems there.
            RedeemCondition.SHOW_SHIPPING -> view?.openShippingAddress()
            RedeemCondition.SHOW_CONFIRM -> view?.openConditionDialog()
        }
    }

    /** androidId and appName are not sent. */
    override fun redeem(locale: String, userId: String, campaign: MarketDetailModel, info1: String?, info2: String?, info3: String?,
                        androidId: String, type: String, returnUrl: String, params: RedeemParams, appName: String?) {
        // A token already on params wins over the stored one.
        val tokenBzbs = params.bzbsToken ?: token
        if (campaign.type == "8" && campaign.website.isNotEmpty()) {
            val url = CreateRedeemUrlUseCase().execute(campaign.website, campaign.id, params.appId, null, null, null,
                locale, userId, tokenBzbs, type, returnUrl, params.walletcard)
            // The match ignores case, so an interfaceDisplay of "Survey" or "SURVEY_FORM" opens as
            // Survey; the return that follows skips the post.
            view?.openWebsite(url, campaign, if (campaign.interfaceDisplay.contains("survey", true)) OpenWebType.Survey else OpenWebType.Interface)
            return
        }
        // Shipped items and draws have no code to show.
        val redeemType = if (campaign.isDelivered || campaign.type == "0") ResponseRedeemType.DeliveryOrDraw else ResponseRedeemType.ShowCode
        // Each label keeps its original position: info1 "a", info2 null and info3 "c" give
        // "info1=a&info3=c". When all three are null, params.info is left as it was.
        val info = listOf(info1, info2, info3).mapIndexedNotNull { i, value -> value?.let { "info${i + 1}=$it" } }
        Redeem.instance().params(params.apply {
            // These edits are made on the caller's own params object, and a campaignId the caller
            // already set is kept.
            if (campaignId == null) campaignId = campaign.id
            bzbsToken = tokenBzbs
            this.locale = locale
            if (info.isNotEmpty()) this.info = info.joinToString("&")
        }).callback(context, object : Response<RedeemModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: RedeemModel?) {
                view?.responseRedeem(true, response, result, redeemType)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseRedeem(false, response, null, redeemType)
            }
        }, RedeemModel::class.java)
    }
}
