/*
 * Turns a campaign-list request into MarketListParams, sends it through MarketList and passes each
 * answer to the view through one listener that the presenter holds. Both overloads end in the
 * params overload, which adds appId and the token before the call. Success, failure and stored
 * answers all reach responseList, and a failure carries no result.
 */
package com.pelleren.sdk.action.presenter.market.list

import android.content.Context
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.service.service.market_list.MarketList

/** Campaign lists (GET campaign?config=...). With a null view the answers are dropped. */
class MarketListPresenterImpl(private val context: Context, private val view: MarketListView? = null) : MarketListPresenter {

    /**
     * This one listener serves every call, so the answers of overlapping calls reach the view with
     * nothing to tell them apart.
     */
    private val response = object : Response<ArrayList<MarketListModel>>() {
        override fun onSuccessfully(response: BzbsResponse, result: ArrayList<MarketListModel>?) {
            view?.responseList(true, response, result)
        }

        override fun onFailure(response: BzbsResponse?) {
            super.onFailure(response)
            view?.responseList(false, response)
        }

        override fun cache(response: String?) {
            super.cache(response)
            ActionCommon.responseResult(response) { result: ArrayList<MarketListModel>? -> view?.responseList(true, null, result) }
        }
    }

    override fun callApiList(appId: String?, config: String?, skip: Int, categoryId: String?, tokenBzbs: String?,
                             minPoint: String?, maxPoint: String?, tag: String?, center: String?) {
        // Each argument is copied to its params field unchanged: minPoint and maxPoint become
        // minpoints and maxpoints, and tag becomes hashTag.
        callApiList(appId, tokenBzbs, MarketListParams().apply {
            this.config = config
            this.skip = skip
            this.categoryId = categoryId
            this.minpoints = minPoint
            this.maxpoints = maxPoint
            this.hashTag = tag
            this.center = center
        })
    }

    /** appId and the token are set on the caller's params. */
    override fun callApiList(appId: String?, tokenBzbs: String?, params: MarketListParams) {
        params.appId = appId
        params.bzbsToken = tokenBzbs
        MarketList.instance().params(params).callback(context, response, MarketListModel::class.java)
    }
}
