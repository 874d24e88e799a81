/*
 * Fetches the point profile with an authenticated GET request that carries the stored token header
 * and the app id string resource, then reports the outcome to an optional PointProfileView. The
 * request is built and sent in one builder chain, and the anonymous ResponseListener turns the
 * reply into a view callback.
 */
package com.pelleren.burgerking.presenter.point

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.PointProfileModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PointProfilePresenterImpl(private val mContext: Context, private val view: PointProfileView? = null) : PointProfilePresenter {
    override fun callApiPointProfile() {
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(token)
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load("https://api.shop.example/profile/me/points_profile")
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // On success, Gson parses the response's result into a PointProfileModel;
                        // because the view is nullable, the reply is simply dropped when no view
                        // was given.
                        view?.responsePointProfile(true, response, Gson().fromJson(response.result, object : TypeToken<PointProfileModel>() {}.type))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // A null failure response is never passed on, so the view hears only about
                        // failures that carry a response, and result keeps its null default.
                        response?.let {
                            view?.responsePointProfile(false, response)
                        }
                    }
                }).build()
    }
}
