/*
 * Sends one DELETE request for the current profile and reports the outcome to DeleteAccountView.
 * The request is assembled with the builder's with/load/callback style rather than the constructor
 * form, and its app id comes from a string resource.
 */
package com.pelleren.burgerking.presenter.delete_account

import android.content.Context

import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.AppResponseModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DeleteAccountPresenterImpl(private val context: Context, private val view: DeleteAccountView) :
    DeleteAccountPresenter {
    override fun deleteAccount() {
        HttpRequest.Builder()
            .with(context)
            .tokenHeader(token)
            .appId(context.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.DELETE)
            .load("https://api.example/profile/me/user")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // Gson needs a TypeToken for the target type. The parsed success flag, not the
                    // HTTP outcome alone, is what the view receives.
                    val type = object : TypeToken<AppResponseModel>() {}.type
                    val responseModel = Gson().fromJson(response.result, type) as AppResponseModel
                    if (view != null) view.responseAppChangeMobile(success = responseModel.success, response = response)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // A null failure response ends here, so the view is not notified in that case.
                    if (response == null) return
                    if (view != null) view.responseAppChangeMobile(response = response)
                }
            }).build()
    }
}
