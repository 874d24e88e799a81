/*
 * Fetches a place list or a single place through BzbsInstance.place() and reports each to the
 * optional PlaceView. The list call reuses the caller's PlaceParams, while the detail call builds
 * its own with a locationId. In both, a null result or a failure reaches the view with success
 * false.
 */
package com.pelleren.sdk.action.presenter.place

import android.content.Context
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import java.util.ArrayList

class PlacePresenterImpl(private val context: Context, private val view: PlaceView? = null) :
    PlacePresenter {

    override fun callApiPlaceList(
        appId: String?,
        tokenBzbs: String?,
        params: PlaceParams
    ) {
        // This writes appId and token into the caller's own params object, so any values it held
        // for those fields are replaced, and the change stays visible to the caller after the
        // call.
        params.apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
        }

        BzbsInstance.place().params(params).callback(context, object :
            Response<ArrayList<PlaceModel>>() {
            override fun onSuccessfully(
                response: BzbsResponse,
                result: ArrayList<PlaceModel>?
            ) {
                // Only a non-null list counts as success, so an empty list still passes as true.
                result?.also {
                    view?.responsePlaceList(true, response, it)
                } ?: view?.responsePlaceList(false, response)
            }

            override fun onFailure(response: BzbsResponse) {
                super.onFailure(response)
                view?.responsePlaceList(false, response)
            }
        }, PlaceModel::class.java)

    }

    override fun callApiPlaceDetail(
        appId: String?,
        tokenBzbs: String?,
        locationId: String
    ) {
        BzbsInstance.place().params(PlaceParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            // Only appId, token and locationId are set, and the other PlaceParams fields keep
            // their defaults.
            this.locationId = locationId
        }).callback(context, object : Response<PlaceModel>() {
            override fun onSuccessfully(
                response: BzbsResponse,
                result: PlaceModel?
            ) {
                result?.also {
                    view?.responsePlaceDetail(true, response, it)
                } ?: view?.responsePlaceDetail(false, response)
            }

            override fun onFailure(response: BzbsResponse) {
                super.onFailure(response)
                view?.responsePlaceDetail(false, response)
            }
        }, PlaceModel::class.java)
    }
}
