/*
 * Fetches the cart count with a GET. params() stores a BaseParams on a fresh shared instance, and
 * callback() builds the cart/count URL with the locale and sends it with the token header, app id,
 * cache setting and certificate. The public callback overloads choose between a raw
 * ResponseListener and a typed Response parsed into the given class, and both reach the private
 * callback. Nothing is sent before params() is called.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BaseParams
import com.pelleren.sdk.service.service.BaseService

class MyCart : BaseService() {

    private var params: BaseParams? = null

    fun params(params: BaseParams): MyCart {
        // Each call replaces the shared instance, so the object returned here, not the receiver,
        // holds the params that callback() reads.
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
        instance().params?.let { p ->
            val url = "${p.rootUrl}cart/count"
            val method = HttpRequest.HttpMethod.GET

            // appId is overwritten only when params carry one. Otherwise the value already on this
            // service is used.
            p.appId?.let { appId = it }

            if (listener != null) {
                HttpRequest
                    .Builder(mContext, "$url?locale=${p.locale}", responseListener(listener))
                    .tokenHeader(p.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .cache(p.cache)
                    .sslPinning(p.cert)
                    .build()
            } else {
                HttpRequest
                    .Builder(mContext, "$url?locale=${p.locale}", responseGenericListener(listenerParse,service))
                    .tokenHeader(p.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .cache(p.cache)
                    .sslPinning(p.cert)
                    .build()
            }
        }
    }

    companion object {

        private var instance: MyCart = MyCart()

        fun instance(isNew: Boolean = false): MyCart {

            if (isNew) {
                instance = MyCart()
            }

            return instance
        }
    }
}
