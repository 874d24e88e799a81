/*
 * Sends a GET to the cart configuration endpoint with the SDK app id and stored token. The body is
 * parsed with OmiseResponseModel.parseObject, and its success flag and key data go to the view.
 * Failures report false with a null key.
 */
package com.pelleren.burgerking.presenter.omise

import android.content.Context
import com.pelleren.burgerking.model.OmiseResponseModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

class OmisePresenterImpl(val context: Context,val view: OmiseView):OmisePresenter {
    override fun callOmiseKey() {
        HttpRequest.Builder(context, "https://module.example/main/cart_config", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                // success comes from the parsed body, not the HTTP outcome, so a delivered
                // response can still report false.
                val result=OmiseResponseModel.parseObject(response.result)
                view.responseOmiseKey(result.success,response,result.data)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                // The view is called even when response is null.
                view.responseOmiseKey(false,response,null)
            }
        })
            .appId(BzbsInstance.getInstance().appId)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.GET)
            .sslPinning(false)
            .build()

    }
}
