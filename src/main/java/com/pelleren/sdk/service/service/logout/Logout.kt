/*
 * Posts a logout request carrying the current token. params stores the parameters on the shared
 * instance without replacing it. callback sends the request only when a context, params and a mac
 * address are all present, and LogoutCallbackListener handles the response.
 */
package com.pelleren.sdk.service.service.logout

import android.content.Context
import android.os.Build
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest.Builder
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.model.LogoutParams
import com.pelleren.sdk.service.service.BaseService

class Logout : BaseService(){
    private var params : LogoutParams? = null

    fun params(params: LogoutParams): Logout {
        // Unlike the other services, this does not create a fresh instance, so the same shared
        // Logout is reused across calls.
        instance().params = params
        return instance()
    }

    fun callback(mContext: Context? = null){
        if(mContext != null){
            if(instance().params != null){
                val param = instance().params!!
                val path = param.rootUrl + "auth/logout"
                val httpParams = HttpParams()
                // The os part is "android " followed by the device's release string.
                httpParams.addPart("os", "android ${Build.VERSION.RELEASE}")
                // Without a mac address no logout request is sent
                param.macAddress?.let {
                    httpParams.addPart("mac_address", it)
                } ?: return
                // Overrides the inherited appId only when the parameters carry one.
                param.appId?.let {
                    appId = it
                }

                Builder(mContext, path, LogoutCallbackListener())
                        .params(httpParams)
                        .appId(appId)
                        .tokenHeader(param.bzbsToken)
                        .method(HttpMethod.POST)
                        .sslPinning(param.cert)
                        .build()
            }
        }
    }

    companion object {
        private var instance = Logout()

        fun instance(isNew: Boolean = false): Logout {
            if (isNew) instance = Logout()
            return instance
        }
    }
}
