/*
 * Fetches a user's level over HTTP and reports the outcome to an optional UserLevelView. The
 * request is an authenticated GET that carries the stored token and an app id from resources. The
 * listener then calls the view with success true and a parsed UserLevelModel, or with success
 * false and the raw response.
 */
package com.pelleren.burgerking.presenter.user_level

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserLevelPresenterImpl(private val mContext: Context,
                             private val view: UserLevelView? = null) : UserLevelPresenter {

    override fun callApiUserLevel(userId: String) {
        val apiProfile = "https://module.example/profile/$userId/level"
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiProfile)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // Parses the response's result string as JSON into a UserLevelModel.
                        view?.responseUserLevel(true, response, Gson().fromJson(response.result, object : TypeToken<UserLevelModel>() {}.type))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // If the response is null or no view is attached, the failure is not
                        // reported to any view.
                        if (response != null && view != null) {
                            view.responseUserLevel(false, response)
                        }
                    }
                }).build()
    }

}
