/*
 * Holds two independent calls that share one view. A POST submits address parameters to the cart
 * address endpoint, and a GET reads branch status and decodes it into a BranchAvailabilityModel.
 * Both attach the stored token and app id, and the view hears of success or failure only when it
 * is non-null.
 */
package com.pelleren.burgerking.presenter.shopping_cart_address

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.BranchAvailabilityModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CartAddressPresenterImpl(
    private val mContext: Context,
    private val view: CartAddressView? = null
) : CartAddressPresenter {
    /**
     * Success forwards only the raw response; no body is parsed for the address call.
     */
    override fun callApiCartAddress(params: HttpParams) {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(getToken())
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .params(params)
            .load("https://module.api.example/cart/address")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseCartAddress(true, response)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseCartAddress(false, it) }
                }

            }).build()
    }

    /**
     * Takes no parameters, since the request needs only the token and app id.
     */
    override fun callApiBranchAvailability() {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(getToken())
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.GET)
            .load("https://module.api.example/main/status")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseBranchAvailability(
                        true,
                        response,
                        Gson().fromJson(
                            response.result,
                            object : TypeToken<BranchAvailabilityModel>() {}.type
                        )
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // A failure passes an explicit null model, and a null response skips the view
                    // entirely.
                    response?.let { view?.responseBranchAvailability(false, it, null) }
                }

            }).build()
    }
}
