/*
 * Sends one menu request through MarketMenu and passes its answers to the view. Unlike the list
 * presenter, it makes a new listener for each call. Success, failure and stored answers all reach
 * responseMenu.
 */
package com.pelleren.sdk.action.presenter.market.menu

import android.content.Context
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketMenuParams
import com.pelleren.sdk.service.service.market_menu.MarketMenu

class MarketMenuPresenterImpl(private val context: Context, private val view: MarketMenuView? = null) : MarketMenuPresenter {

    override fun callApiMenu(appId: String?, config: String?, tokenBzbs: String?, cache: Boolean) {
        MarketMenu.instance().params(MarketMenuParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.config = config
            this.cache = cache
        }).callback(context, object : Response<ArrayList<MarketMenuModel>>() {
            override fun onSuccessfully(response: BzbsResponse, result: ArrayList<MarketMenuModel>?) {
                view?.responseMenu(true, response, result)
            }

            // The base onFailure runs first, then the view is told false with no result.
            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseMenu(false, response)
            }

            override fun cache(response: String?) {
                super.cache(response)
                // The stored text goes to ActionCommon.responseResult, whose callback reports the
                // result as a success with a null response; the null response is how a view tells
                // it from a network answer.
                ActionCommon.responseResult(response) { result: ArrayList<MarketMenuModel>? -> view?.responseMenu(true, null, result) }
            }
        }, MarketMenuModel::class.java)
    }
}
