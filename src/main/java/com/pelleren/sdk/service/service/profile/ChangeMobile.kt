/*
 * Sends the change-of-mobile-number authentication as a POST. params() stores a ChangeMobileParams
 * on a fresh shared instance, and callback() reads it to fill the form with the new number, OTP
 * and refcode before handing the request to HttpRequest.Builder. The two public callback overloads
 * only choose between a raw ResponseListener and a typed Response parsed into the given class, and
 * both meet in the private callback. Nothing is sent if params() was not called first.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ChangeMobileParams
import com.pelleren.sdk.service.service.BaseService

class ChangeMobile : BaseService() {

    private var params: ChangeMobileParams? = null

    fun params(params: ChangeMobileParams): ChangeMobile {
        // A new shared instance is created so params from an earlier request never leak in. The
        // returned shared instance, not the receiver, is the one configured.
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener,null,null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service:Class<*>) {
        callback(mContext, null, listenerParse,service)
    }


    private fun callback(mContext: Context?=null, listener: ResponseListener?=null, listenerParse: Response<*>?=null, service:Class<*>?=null) {
        instance().params?.let { params ->
            val url = "${params.rootUrl}auth/change_authen"
            val method = HttpRequest.HttpMethod.POST
            val httpParams = HttpParams()
            httpParams.addPart("contact_number", params.newContactNumber)
            httpParams.addPart("otp", params.otp)
            httpParams.addPart("refcode", params.refcode)
            // idCard is optional and is sent only when present, while the three parts above are
            // always added.
            params.idCard?.let { httpParams.addPart("idCard", it)}

            // This sets appId on the receiver. With no appId in params, whatever value BaseService
            // already holds is sent.
            params.appId?.let { appId = it }

            if (listener != null) {
                HttpRequest.Builder(mContext, "$url?locale=${params.locale}", responseListener(listener))
                    .tokenHeader(params.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .params(httpParams)
                    .sslPinning(params.cert)
                    .build()
            } else {
                HttpRequest.Builder(mContext, "$url?locale=${params.locale}", responseGenericListener(listenerParse,service))
                    .tokenHeader(params.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .params(httpParams)
                    .sslPinning(params.cert)
                    .build()
            }

        }
    }

    companion object {

        private var instance: ChangeMobile = ChangeMobile()

        fun instance(isNew: Boolean = false): ChangeMobile {

            if (isNew) {
                instance = ChangeMobile()
            }

            return instance
        }
    }
}
