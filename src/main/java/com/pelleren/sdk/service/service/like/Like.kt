/*
 * Sends a like or unlike for a campaign or buzz item. params replaces the shared companion
 * instance, and both public callback overloads funnel into the private callback. That callback
 * reads the parameters back from the shared instance, builds the URL and method, and hands them to
 * the HttpRequest builder with a plain or parsing listener.
 */
package com.pelleren.sdk.service.service.like

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest.Builder
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.LikeParams
import com.pelleren.sdk.service.service.BaseService

class Like : BaseService(){
    private var params : LikeParams? = null

    fun params(params: LikeParams): Like {
        // Starts from a fresh shared instance so parameters from an earlier request never carry
        // over; the receiver itself is not changed.
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null){
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service : Class<*>){
        callback(mContext, null, listenerParse, service)
    }

    /**
     * Reads params from the shared instance, not this receiver, and does nothing when none were
     * set. Example: rootUrl "R/", campaignId 7, like true, locale "en" gives a POST to
     * "R/campaign/7/likes?locale=en".
     */
    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service : Class<*>? = null){
        if(instance().params != null){
            var method : HttpMethod
            val param = instance().params!!
            var path = param.rootUrl + "campaign/" + param.campaignId + "/likes"
            if(param.like) {
                method = HttpMethod.POST
            }else{
                method = HttpMethod.DELETE
            }

            val buzzKey = param.buzzKey
            if(buzzKey != null){
                // A buzz key replaces the campaign path entirely, so campaignId is then ignored.
                path = param.rootUrl + "buzz/" + buzzKey + "/likes"
            }

            val locale = param.locale

            path += if(path.contains("?")){
                "&locale=${locale}"
            }else{
                "?locale=${locale}"
            }

            // Overrides the inherited appId only when the parameters carry one.
            param.appId?.let {
                appId = it
            }

            // The plain listener wins; listenerParse and service are used only when listener is
            // null.
            if(listener != null){
                Builder(mContext, path, responseListener(listener))
                        .tokenHeader(param.bzbsToken)
                        .appId(appId)
                        .method(method)
                        .sslPinning(param.cert)
                        .build()
            }else{
                Builder(mContext, path, responseGenericListener(listenerParse, service))
                        .tokenHeader(param.bzbsToken)
                        .appId(appId)
                        .method(method)
                        .sslPinning(param.cert)
                        .build()
            }

        }
    }

    companion object {
        private var instance = Like()

        fun instance(isNew: Boolean = false): Like {
            if (isNew) instance = Like()
            return instance
        }
    }
}
