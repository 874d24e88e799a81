/*
 * Sends authenticated POST requests for a single past order, identified by tranId, and hands the
 * outcome to an optional OrderView. Each call builds a path, reads the current token through
 * getToken, adds the app id from resources, and registers a listener. On success the listener
 * parses the response result into a model; on failure it forwards only the raw response. Calls are
 * independent and share no state beyond the context and view given at construction.
 */
package com.pelleren.burgerking.presenter.order

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * view may be null; the requests are still sent, but every result is dropped.
 */
class OrderPresenterImpl(private val mContext: Context, private val view: OrderView? = null) : OrderPresenter {

    override fun callApiReorder(appName: String, tranId: String) {
        // tranId is inserted as it stands, so tranId A12 yields .../order/A12/reorder.
        var apiPath: String = "https://module.example/order/$tranId/reorder"

        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.POST)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        view?.responseReorder(true, response, CartModel.parse(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // A failure with a null response reaches the view with no callback at all.
                        response?.let {
                            view?.responseReorder(false, response)
                        }
                    }
                })
                .build()
    }

    override fun callApiToggleFavourite(appName: String, tranId: String) {
        var apiPath: String = "https://module.example/order/$tranId/favourite"

        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.POST)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // The favourite reply is parsed as one OrderHistoryModel, not as a cart.
                        view?.responseFavourite(true, response, OrderHistoryModel.parseObj(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            view?.responseFavourite(false, response)
                        }
                    }
                })
                .build()
    }

}
