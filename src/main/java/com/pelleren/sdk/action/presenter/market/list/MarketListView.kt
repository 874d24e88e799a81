package com.pelleren.sdk.action.presenter.market.list

import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.service.model.BzbsResponse

interface MarketListView {
    /** A stored answer arrives first, with success true and no response, when the list was asked for with cache. */
    fun responseList(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<MarketListModel>? = null) {}
}
