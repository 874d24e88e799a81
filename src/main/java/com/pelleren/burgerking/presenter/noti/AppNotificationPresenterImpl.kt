/*
 * Posts a read-all request for notifications using the given token and app id, and relays the
 * outcome to an optional view. On success the body is parsed into AppNotificationModel; on failure
 * only the raw response is forwarded.
 */
package com.pelleren.burgerking.presenter.noti

import android.content.Context
import com.pelleren.burgerking.model.AppNotificationModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * view is nullable, so the request still runs with no receiver; each callback is skipped through
 * the safe call.
 */
class AppNotificationPresenterImpl(private val context: Context, private val view: AppNotificationView? = null):AppNotificationPresenter{

    override fun callApiReadNotificationAll(appId:String,tokenBzbs:String) {
        HttpRequest.Builder().with(context).tokenHeader(tokenBzbs)
                .appId(appId).method(HttpRequest.HttpMethod.POST).load("https://api.example/noti/read_all")
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // No try/catch surrounds this parse, so malformed JSON throws out of
                        // onSuccessfully.
                        val result= Gson().fromJson<AppNotificationModel>(response.result,object: TypeToken<AppNotificationModel>(){}.type)

                        view?.responseAppReadAllNotification(true,response,result)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // With a null failure response the view is not called at all.
                        if(response != null){
                            view?.responseAppReadAllNotification(false,response)
                        }
                    }
                }).build()
    }

}
