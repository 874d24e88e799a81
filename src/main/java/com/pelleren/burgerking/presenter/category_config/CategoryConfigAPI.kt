/*
 * Fetches the popup config from the main service with a GET that carries the stored token and the
 * app id string resource. Only the success path is overridden: the response result is parsed into
 * a CategoryConfigModel and saved with saveConfig. Failures fall to the listener's default
 * handling, and nothing is returned to the caller.
 */
package com.pelleren.burgerking.presenter.category_config

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.CategoryConfigModel
import com.pelleren.burgerking.pref.saveConfig
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

class CategoryConfigAPI {

    companion object {

        fun callServiceCategoryConfig(context: Context) {
            HttpRequest.Builder()
                    .with(context)
                    .tokenHeader(token)
                    .appId(context.getString(R.string.fb_app_id))
                    .method(HttpRequest.HttpMethod.GET)
                    .load("https://service.example/main/popup")
                    .callback(object : ResponseListener(){
                        override fun onSuccessfully(response: BzbsResponse) {
                            with(response.result){
                                CategoryConfigModel.parseObject(this).saveConfig()
                            }
                        }
                    }).build()
        }
    }


}
