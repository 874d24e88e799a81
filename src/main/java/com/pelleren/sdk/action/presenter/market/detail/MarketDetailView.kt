package com.pelleren.sdk.action.presenter.market.detail

import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.service.model.BzbsResponse

interface MarketDetailView {
    /** A stored answer arrives with success true and no response. */
    fun responseDetail(success: Boolean = false, response: BzbsResponse? = null, result: MarketDetailModel? = null) {}
}
