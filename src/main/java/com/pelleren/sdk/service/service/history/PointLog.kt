/*
 * Sends a GET request for a month of point log entries of one type, using settings kept on one
 * shared PointLog instance. params installs a fresh shared instance holding PointLogParams, and a
 * callback overload then builds the URL and options from it and sends them through HttpRequest
 * with either a raw or typed listener.
 */
package com.pelleren.sdk.service.service.history

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.PointLogParams
import com.pelleren.sdk.service.service.BaseService

class PointLog : BaseService() {

    companion object {
        /**
         * Shared by params and callback; instance(true) replaces it with an empty PointLog.
         */
        private var instance = PointLog()

        fun instance(isNew: Boolean = false): PointLog {
            if (isNew) instance = PointLog()
            return instance
        }
    }

    private var params: PointLogParams? = null

    /**
     * Stores the params on a new shared instance and returns that instance, not the receiver.
     */
    fun params(params: PointLogParams): PointLog {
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
        // No branch changes this, so every point log request is a GET.
        var mMethod = HttpRequest.HttpMethod.GET
        var mAccessToken: String? = null
        var mCert = false

        instance().params?.let {
            mCache = it.cache
            mCert = it.cert
            mAccessToken = it.bzbsToken
            // For example, month 3, type "t", lastRowKey "k" and locale "en" give
            // "R/log/points?month=3&type=t&lastRowKey=k&locale=en"; the lastRowKey part appears
            // only when it is set.
            mUrl = "${it.rootUrl}log/points?month=${it.month}&type=${it.type}"
            it.lastRowKey?.let { rowKey -> mUrl += "&lastRowKey=$rowKey" }
            // TODO: SET API LOCALE
            mUrl += "${if(mUrl.contains("?")) "&" else "?"}locale=${it.locale}"
            // Stores the app id on this service so getAppId sends it below.
            it.appId?.let { appId ->
                this.setAppId(appId)
            }
        }
        // TODO: -------------- SET REQUEST VALUE --------------

        // TODO: -------------- BUILD REQUEST --------------
        instance().params?.let {
            // TODO: REQUEST POINT LOG
            if (listener != null) {
                // Nothing is sent when params is null; a raw listener takes precedence.
                HttpRequest.Builder(mContext, mUrl, responseListener(listener))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(mMethod)
                        .sslPinning(mCert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, mUrl, responseGenericListener(listenerParse, service))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(mMethod)
                        .sslPinning(mCert)
                        .build()
            }
        }
        // TODO: -------------- BUILD REQUEST --------------
    }
}
