/*
 * Sends a forgot-password request as an authenticated GET and passes the outcome to an optional
 * view. callApiForgotPassword builds the URL and a User-Agent header, then configures
 * HttpRequest.Builder with the stored token and an app id read from resources. Both listener
 * callbacks report through ForgotPasswordView.responseForgotPassword. When view is null, the
 * response arrives but no one is notified.
 */
package com.pelleren.burgerking.presenter.forgot_password

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.AppResponseModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpHeaders
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ForgotPasswordImpl(
    private val context: Context,
    private val view: ForgotPasswordView? = null
) : ForgotPasswordPresenter {

    override fun callApiForgotPassword(
        appId: String,
        birthDate: String,
        mobileNumber: String,
        type: String
    ) {


        // The mobile number goes into the path and the other three arguments into the query
        // string, each inserted verbatim.
        val url = "https://api.example/profile/$mobileNumber/forget_password_v2?device_app_id=$appId&birthdate=$birthDate&type=$type"

        val headers = HttpHeaders().apply {
            addPart("User-Agent", "Android")
        }

        HttpRequest.Builder().with(context)
            .tokenHeader(token)
            .appId(context.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.GET)
            .headers(headers)
            .load(url)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    //Prepare data
                    type.let {
                        val it2 = response.result
                        val result: AppResponseModel = Gson().fromJson(
                            it2,
                            object : TypeToken<AppResponseModel>() {}.type
                        )
                        view?.responseForgotPassword(true, response, it, result)
                    }

                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // Unlike the success path, response may be null here, and type and result fall
                    // back to the view's defaults.
                    view?.responseForgotPassword(false, response)
                }

            }).build()
    }


}
