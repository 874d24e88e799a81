/*
 * Fetches the cart count with a GET sent with the stored token and the app id from resources, and
 * reports to an optional view. The countQuantity flag is written straight into the query string,
 * so true gives countQuantity=true and false gives countQuantity=false. On success the result JSON
 * is parsed into a CartModel.
 */
package com.pelleren.burgerking.presenter.cart_count

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson

class CartCountPresenterImpl(
    private val mContext: Context,
    private val view: CartCountView? = null
) : CartCountPresenter {

    override fun callApiCartCount(countQuantity: Boolean) {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.GET)
            .load("https://api.shopfront.example/cart/count?countQuantity=$countQuantity")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseCartCount(
                        true,
                        response,
                        Gson().fromJson(response.result, CartModel::class.java)
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    // The base listener's failure handling runs before the view is considered,
                    // even when the response is null.
                    super.onFailure(response)
                    response?.let { view?.responseCartCount(false, it) }
                }
            })
            .build()
    }
}
