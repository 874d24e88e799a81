/*
 * Builds a market detail request from individual arguments merged with an optional params object,
 * sends it through BzbsInstance, and passes the outcome to an optional view. One Response object
 * handles success, failure and cached payloads, and each path ends in view.responseDetail; with no
 * view, results are dropped.
 */
package com.pelleren.sdk.action.presenter.market.detail

import android.content.Context

import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketDetailParams

class MarketDetailPresenterImpl(private val context : Context ,private val view : MarketDetailView? = null) : MarketDetailPresenter {

    val response = object : Response<MarketDetailModel>() {
        override fun onSuccessfully(response: BzbsResponse, result: MarketDetailModel?) {
            view?.responseDetail(true,response,result)
        }

        override fun onFailure(response: BzbsResponse?) {
            super.onFailure(response)
            view?.responseDetail(response = response)
        }

        // A cached payload arrives as a raw string, and ActionCommon.responseResult's callback
        // yields the model, which is reported as a success with no BzbsResponse.
        override fun cache(response: String?) {
            super.cache(response)
            ActionCommon.responseResult(response) { result: MarketDetailModel? ->
                view?.responseDetail(true, result = result)
            }
        }

    }

    override fun callApiDetail(appId: String?, campaignId: String, relate: Boolean,tokenBzbs: String?,cache : Boolean,params: MarketDetailParams?) {

        // This local params shadows the argument. Incoming params win only for cache and locale,
        // which fall back when null. For example, params.cache null with cache true gives true.
        // Other optional fields are left null when params is null.
        val params = MarketDetailParams().apply {
            this.appId = appId
            this.campaignId = campaignId
            this.relate = relate
            this.bzbsToken = tokenBzbs
            this.cache = params?.cache ?: cache
            this.walletCard = params?.walletCard
            this.redeemMedia = params?.redeemMedia
            this.relateConfig = params?.relateConfig
            this.topRelate = params?.topRelate
            this.relateTop = params?.relateTop
            // default locale id
            this.locale = params?.locale ?: "1054"
            this.relateCatexclude = params?.relateCatexclude
            this.customParams = params?.customParams

        }

        BzbsInstance.marketDetail()
            .params(params)
            .callback(context,response,MarketDetailModel::class.java)



    }

}
