/*
 * Posts a mobile-number change to the auth service and reports the outcome to an optional view.
 * The caller's params become multipart form fields, and the locale goes on the URL query. A null
 * token or app id falls back to the stored token or the app id string resource. On success the
 * response result is parsed with Gson into a ChangeMobileModel. On failure the view hears only
 * when a response object exists.
 */
package com.pelleren.burgerking.presenter.change_mobile

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CustomChangeMobilePresenterImpl(
    private val context: Context,
    private val view: CustomChangeMobileView? = null
) : CustomChangeMobilePresenter {
    override fun callApiChangeMobile(appId: String?, tokenBzbs: String?, params: CustomChangeMobileParams) {
        val method: HttpRequest.HttpMethod = HttpRequest.HttpMethod.POST
        val realParams = HttpParams().apply {
            addPart("contact_number", params.newContactNumber)
            addPart("otp", params.otp)
            addPart("refcode", params.refcode)
            addPart("uuid", params.uuid)
            // idCard is added only when set, whereas uuid is passed to addPart even when null.
            params.idCard?.let { addPart("idCard", it) }
        }
        val url = "https://service.example/auth/change_authen?locale=${params.locale}"
        HttpRequest.Builder()
                .with(context)
                .tokenHeader(tokenBzbs ?: token)
                .appId(appId ?: context.getString(R.string.fb_app_id))
                .method(method)
                .load(url)
                .params(realParams)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        view?.responseAppChangeMobile(
                            success = true,
                            response = response,
                            result = Gson().fromJson(
                                response.result,
                                object : TypeToken<ChangeMobileModel>() {}.type
                            )
                        )
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // A null failure response leaves the view uncalled, so a caller waiting on
                        // the view gets no callback at all.
                        response?.let {
                            view?.responseAppChangeMobile(success = false, response = it)
                        }
                    }
                }).build()
    }
}
