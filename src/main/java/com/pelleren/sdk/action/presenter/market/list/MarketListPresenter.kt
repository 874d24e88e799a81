/*
 * Declares two ways to request the market list: from separate filter arguments or from a
 * MarketListParams object.
 */
package com.pelleren.sdk.action.presenter.market.list

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.MarketListParams

interface MarketListPresenter {

    /**
     * Defaults read the SDK instance's appId and the pref token at each call, so omitted arguments
     * follow their current values.
     */
    fun callApiList(
        appId: String? = BzbsInstance.getInstance().appId,
        config: String? = "",
        skip : Int = 0,
        categoryId: String? = null,
        tokenBzbs: String? = token,
        minPoint: String? = null,
        maxPoint: String? = null,
        tag: String? = null,
        center: String? = null
    )

    fun callApiList(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = token,
        params : MarketListParams
    )

}
