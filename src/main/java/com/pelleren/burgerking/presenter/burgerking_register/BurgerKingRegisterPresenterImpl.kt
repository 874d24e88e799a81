/*
 * Sends the contact number, email, username and app id as a POST to the validate-register endpoint
 * and reports the outcome to an optional view. On success the response's result JSON is parsed
 * into an OTPModel and passed on with the response. On failure the listener's base handling runs
 * first, then the view gets false and the possibly null response. With a null view the request
 * still runs but nobody is told.
 */
package com.pelleren.burgerking.presenter.burgerking_register

import android.content.Context
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BurgerKingRegisterPresenterImpl(
    val context: Context,
    val view: BurgerKingRegisterView? = null
) : BurgerKingRegisterPresenter {

    override fun callApiValidateRegister(
        appId: String?,
        contactNumber: String,
        email: String,
        username: String
    ) {
        val params = HttpParams()
        params.addPart("contact_number", contactNumber)
        params.addPart("email", email)
        params.addPart("username", username)
        // The same appId is also set on the builder below, so it travels both as a form part and
        // through the builder.
        params.addPart("app_id", appId)
        val url = "https://api.shopfront.example/auth/validate_register"
        HttpRequest.Builder(
            context,
            url,
            object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // If response.result is null, Gson returns null and the view receives a null
                    // result; malformed JSON makes Gson throw inside this callback.
                    val result = Gson().fromJson<OTPModel>(
                        response.result,
                        object : TypeToken<OTPModel>() {}.type
                    )
                    view?.responseValidateRegister(true, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // No parsed model is passed, so the view's result parameter takes its default
                    // of null.
                    view?.responseValidateRegister(false, response)
                }
            }
        )
            .params(params)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .build()
    }
}
