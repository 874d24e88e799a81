/*
 * Posts cart item parameters to the add-to-cart endpoint with the stored token and app id. It
 * passes the view the outcome and, on success, a CartModel built from the result.
 */
package com.pelleren.burgerking.presenter.shopping_cart

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

class ShoppingCartPresenterImpl(
    private val mContext: Context,
    private val view: ShoppingCartView? = null
) : ShoppingCartPresenter {
    /**
     * The defaults come from the interface, so callers may omit both arguments; a null params is
     * handed to the builder as it is.
     */
    override fun callApiAddToCart(appName: String, params: HttpParams?) {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(getToken())
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .load("https://module.api.example/cart/add")
            .params(params)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseAddToCart(
                        true,
                        response,
                        CartModel.parse(response.result)
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // Only a non-null failure response is forwarded, with no CartModel, after the
                    // base handling runs.
                    response?.let { view?.responseAddToCart(false, it) }
                }

            }).build()
    }
}
