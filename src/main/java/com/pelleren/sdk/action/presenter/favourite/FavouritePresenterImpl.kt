/*
 * Marks or unmarks a campaign as a favourite, and lists the user's favourites, both through the
 * Favorite service. Results go to an optional FavouriteView. The two calls differ in the params
 * they set and the answer type they expect. The mark call sets campaignId and the favourite flag
 * and expects one FavouriteModel. The list call sets only the app id and token and expects a list
 * of MarketListModel.
 */
package com.pelleren.sdk.action.presenter.favourite

import android.content.Context
import com.pelleren.sdk.action.model.actions.FavouriteModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.FavoriteParams
import com.pelleren.sdk.service.service.favorite.Favorite

class FavouritePresenterImpl(private val context: Context, private val view: FavouriteView? = null) : FavouritePresenter {

    override fun callApiFavourite(appId: String?, tokenBzbs: String?, id: String, isFavourite: Boolean) {
        Favorite.instance().params(FavoriteParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.campaignId = id
            this.favourite = isFavourite
        }).callback(context, object : Response<FavouriteModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: FavouriteModel?) {
                // The parsed FavouriteModel may be null and is passed on unchanged.
                view?.responseFavourite(true, response, result)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                // Failure passes only the flag and the response; no model is given.
                view?.responseFavourite(false, response)
            }
        }, FavouriteModel::class.java)
    }

    /**
     * Uses the same Favorite singleton as callApiFavourite but leaves campaignId and favourite
     * unset on the params. The element class passed to callback is MarketListModel.
     */
    override fun callApiListFavourite(appId: String?, tokenBzbs: String?) {
        Favorite.instance().params(FavoriteParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
        }).callback(context, object : Response<ArrayList<MarketListModel>>() {
            override fun onSuccessfully(response: BzbsResponse, result: ArrayList<MarketListModel>?) {
                view?.responseFavouriteList(true, response, result)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseFavouriteList(false, response)
            }
        }, MarketListModel::class.java)
    }
}
