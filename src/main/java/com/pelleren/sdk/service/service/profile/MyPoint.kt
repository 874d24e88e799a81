/*
 * Sends one GET for the signed-in user's points. params() stores the given params in a fresh
 * shared instance. Either callback() overload then reads that shared instance, builds the URL from
 * rootUrl and locale, and hands the answer to a raw listener or a parsing one. params() must come
 * first: with no stored params, nothing is sent and no listener is called.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BaseParams
import com.pelleren.sdk.service.service.BaseService

/**
 * Reads the signed-in user's points (GET profile/me/points).
 */
class MyPoint : BaseService() {

    private var params: BaseParams? = null

    /**
     * This replaces the shared instance, so params stored by an earlier call on any MyPoint are
     * dropped.
     */
    fun params(params: BaseParams): MyPoint {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context?, listener: ResponseListener?, listenerParse: Response<*>?, service: Class<*>?) {
        // appId keeps its prior value when the params carry none.
        instance().params?.let { p ->
            p.appId?.let { appId = it }
            HttpRequest.Builder(mContext, "${p.rootUrl}profile/me/points?locale=${p.locale}",
                listener?.let { responseListener(it) } ?: responseGenericListener(listenerParse, service))
                .tokenHeader(p.bzbsToken)
                .appId(appId)
                .cache(p.cache)
                .method(HttpRequest.HttpMethod.GET)
                .sslPinning(p.cert)
                .build()
        }
    }

    companion object {
        private var instance = MyPoint()

        fun instance(isNew: Boolean = false): MyPoint {
            if (isNew) instance = MyPoint()
            return instance
        }
    }
}
