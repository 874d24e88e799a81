/*
 * Callback interface through which favourite operations report their outcome. Both methods have
 * empty default bodies and default arguments, so an implementer overrides only the ones it needs.
 */
package com.pelleren.sdk.action.presenter.favourite

import com.pelleren.sdk.action.model.actions.FavouriteModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.service.model.BzbsResponse

interface FavouriteView {
    fun responseFavourite(success: Boolean = false, response: BzbsResponse? = null, result: FavouriteModel? = null){}
    fun responseFavouriteList(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<MarketListModel>? = null){}

}
