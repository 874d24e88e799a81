/*
 * Loads cart promotions for one address key with an authenticated GET request that carries the
 * stored token header and the app id string resource. It passes the outcome to an optional
 * PromotionView. The parsed Promotions object is what PromotionActionPresenterImpl later validates
 * against the cart.
 */
package com.pelleren.burgerking.presenter.promotion

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.Promotions
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PromotionPresenterImpl(private val mContext: Context, private val view: PromotionView? = null) : PromotionPresenter {

    override fun callServicePromotion(addressKey: String?) {
        // The nullable address key goes through value() and is then appended to the query string.
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(token)
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load("https://module.shop.example/cart/promotions?addressKey=" + addressKey.value())
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // Gson parses the response's result into Promotions; with a null view, the
                        // reply is dropped.
                        view?.responsePromotion(true, response, Gson().fromJson(response.result, object : TypeToken<Promotions>() {}.type))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // Failures with a null response are not reported, and result stays null on
                        // every failure report.
                        response?.let {
                            view?.responsePromotion(false, response)
                        }
                    }
                }).build()
    }
}
