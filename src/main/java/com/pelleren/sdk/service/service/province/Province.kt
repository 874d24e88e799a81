/*
 * Requests the province list with a GET to the configured root URL plus "main/province". The
 * companion keeps one shared instance, and params() replaces it with a fresh object holding the
 * given settings. Both public callback() overloads read those settings back through instance(),
 * not through the receiver. So params() must run before callback(), and a later params() call
 * changes what an earlier returned object sends.
 */
package com.pelleren.sdk.service.service.province

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ProvinceParams
import com.pelleren.sdk.service.service.BaseService

class Province : BaseService() {
    /**
     * Shared by all callers; instance(true) discards the previous object together with its params.
     */
    companion object {
        private var instance = Province()
        fun instance(isNew: Boolean = false): Province {
            if (isNew) instance = Province()
            return instance
        }
    }

    private var params: ProvinceParams? = null

    fun params(params: ProvinceParams): Province {
        instance(true).params = params
        return instance()
    }

    /**
     * Raw-listener entry point; it passes nulls for the parse listener and the target class so the
     * private overload takes the listener branch.
     */
    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // If params() was never called there are no settings, so no request is built and no error
        // is reported.
        instance().params?.let { params ->
            val url = params.rootUrl + "main/province"
            val method = HttpMethod.GET
            if (listener != null) {
                HttpRequest.Builder(mContext, url, responseListener(listener))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .method(method)
                        .cache(params.cache)
                        .sslPinning(params.cert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .method(method)
                        .cache(params.cache)
                        .sslPinning(params.cert)
                        .build()
            }
        }
    }
}
