/*
 * Requests a forgotten-password action for an email address with a GET. params() stores a
 * ForgotParams on a fresh shared instance, and callback() builds the URL with the email in the
 * path, optionally under a module, and then sends it. No token header is set, so the request
 * carries only the app id and certificate. The public callback overloads choose between a raw
 * ResponseListener and a typed Response parsed into the given class.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ForgotParams
import com.pelleren.sdk.service.service.BaseService

class ForgotPassword : BaseService() {

    private var params: ForgotParams? = null

    fun params(params: ForgotParams): ForgotPassword {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context?=null, listener: ResponseListener? = null) {
        callback(mContext, listener,null,null)
    }

    fun <T> callback(mContext: Context?=null, listenerParse: Response<T>, service:Class<*>) {
        callback(mContext, null, listenerParse,service)
    }


    private fun callback(mContext: Context?=null, listener: ResponseListener?=null,listenerParse: Response<*>?=null,service:Class<*>?=null) {
        // Without stored params nothing is sent and no listener is called. The email goes into the
        // path as given, so with email "user" the path is rootUrl +
        // "profile/user/forget_password".
        instance().params?.let { params ->
            var url = "${params.rootUrl}profile/${params.email}/forget_password"
            val method = HttpRequest.HttpMethod.GET

            // A non-empty moduleAppName switches to the module path.
            params.moduleAppName?.takeIf { it.isNotEmpty() }?.let { moduleAppName ->
                url = "${params.rootUrl}modules/$moduleAppName/profile/${params.email}/forget_password"
            }

            // Locale is appended after the path is chosen, so both variants end with
            // "?locale=...".
            url += "?locale=${params.locale}"
            params.appId?.let { appId = it }

            if (listener != null) {
                HttpRequest
                    .Builder(mContext, url, responseListener(listener))
                    .appId(appId)
                    .method(method)
                    .sslPinning(params.cert)
                    .build()
            } else {
                HttpRequest
                    .Builder(mContext, url, responseGenericListener(listenerParse,service))
                    .appId(appId)
                    .method(method)
                    .sslPinning(params.cert)
                    .build()
            }
        }
    }

    companion object {

        private var instance: ForgotPassword = ForgotPassword()

        fun instance(isNew: Boolean = false): ForgotPassword {

            if (isNew) {
                instance = ForgotPassword()
            }

            return instance
        }
    }
}
