/*
 * Declares the request for one campaign's detail.
 */
package com.pelleren.sdk.action.presenter.market.detail

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.MarketDetailParams

/** Loads one campaign; relate also loads its related campaigns. */
interface MarketDetailPresenter {
    /**
     * appId and the token default to the stored values, read again at each call; cache defaults to
     * off and params to none.
     */
    fun callApiDetail(appId: String? = BzbsInstance.instance.appId,
                      campaignId: String,
                      relate: Boolean = false,
                      tokenBzbs: String? = token,
                      cache: Boolean = false,
                      params: MarketDetailParams? = null)
}
