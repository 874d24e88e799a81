/*
 * Sends a GET request for redeem history, paged and optionally limited to a date range, using
 * settings from one shared History instance. params installs a fresh shared instance holding
 * HistoryParams; a callback overload then builds the URL from it, with optional query parts added
 * only when set, and sends it through HttpRequest with a raw or typed listener.
 */
package com.pelleren.sdk.service.service.history

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.HistoryParams
import com.pelleren.sdk.service.service.BaseService

class History : BaseService() {

    companion object {
        /**
         * Shared by params and callback; instance(true) swaps in an empty History.
         */
        private var instance = History()

        fun instance(isNew: Boolean = false): History {
            if (isNew) instance = History()
            return instance
        }
    }

    private var params: HistoryParams? = null

    /**
     * Puts a new shared instance in place and returns it, not the receiver.
     */
    fun params(params: HistoryParams): History {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        this.callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        this.callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // TODO: -------------- SET REQUEST VALUE --------------
        var mCache = false
        var mUrl = ""
        var mAccessToken: String? = null
        var mCert = false

        instance().params?.let {
            mCache = it.cache
            mCert = it.cert
            mAccessToken = it.bzbsToken
            // A null subUrl adds nothing; e.g. rootUrl "R/", subUrl "u", config "c", skip 0 and
            // top 20 give "R/u/redeem?config=c&byConfig=true&skip=0&top=20", and locale "en" then
            // appends "&locale=en" because "?" is already present.
            mUrl = "${it.rootUrl}${it.subUrl ?: ""}/redeem?config=${it.config}&byConfig=true"
            it.skip?.let { skip -> mUrl += "&skip=$skip" }
            it.top?.let {top -> mUrl += "&top=$top" }
            // TODO: SET API LOCALE
            mUrl += "${if(mUrl.contains("?")) "&" else "?"}locale=${it.locale}"
            // Stores the app id on this service so getAppId sends it below.
            it.appId?.let { appId ->
                this.setAppId(appId)
            }
            // Dates follow the locale and always join with "&"; startDate 1 appends
            // "&startdate=1".
            it.startDate?.let { startDate ->
                mUrl += "&startdate=$startDate"
            }
            it.endDate?.let { endDate ->
                mUrl += "&enddate=$endDate"
            }
        }
        // TODO: -------------- SET REQUEST VALUE --------------

        // TODO: -------------- BUILD REQUEST --------------
        instance().params?.let {
            // TODO: REQUEST HISTORY LIST
            if (listener != null) {
                // Nothing is sent when params is null; a raw listener wins over the typed one.
                HttpRequest.Builder(mContext, mUrl, responseListener(listener))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(HttpRequest.HttpMethod.GET)
                        .sslPinning(mCert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, mUrl, responseGenericListener(listenerParse, service))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(HttpRequest.HttpMethod.GET)
                        .sslPinning(mCert)
                        .build()
            }
        }
        // TODO: -------------- BUILD REQUEST --------------
    }
}
