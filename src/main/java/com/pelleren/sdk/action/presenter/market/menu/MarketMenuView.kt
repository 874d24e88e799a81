package com.pelleren.sdk.action.presenter.market.menu

import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.service.model.BzbsResponse

interface MarketMenuView {
    /** A stored answer arrives first, with success true and no response, when asked for with cache. */
    fun responseMenu(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<MarketMenuModel>? = null) {}
}
