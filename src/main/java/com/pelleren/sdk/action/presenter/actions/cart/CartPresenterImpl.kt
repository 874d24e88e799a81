/*
 * Sends an add-to-cart request and passes the outcome to an optional CartView. The menu id is
 * posted as the form part campaignId to basePath plus cart/add, with the token header and app id.
 * The generic listener parses the answer into CartModel, and each outcome reaches the view with a
 * success flag.
 */
package com.pelleren.sdk.action.presenter.actions.cart

import android.content.Context
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.presenter.responseGenericListener
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse

class CartPresenterImpl(private val context: Context, private val view: CartView? = null) : CartPresenter {

    override fun callApiAddToCart(appId: String?, tokenBzbs: String?, menuId: String) {
        HttpRequest.Builder(context, "${BzbsInstance.instance.basePath}cart/add",
            responseGenericListener(object : Response<CartModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: CartModel?) {
                    view?.responseAddToCart(true, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // On failure no CartModel is passed, so the view's result parameter keeps its
                    // default of null.
                    view?.responseAddToCart(false, response)
                }
            }, CartModel::class.java))
            .tokenHeader(tokenBzbs)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .params(HttpParams().addPart("campaignId", menuId))
            .build()
    }
}
