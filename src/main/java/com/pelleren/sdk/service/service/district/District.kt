/*
 * Sends a GET request for the districts of a province code, using settings kept on one shared
 * District instance. params puts a fresh shared instance in place holding DistrictParams, and the
 * callback overloads then read that instance to build the URL and options and send them through
 * HttpRequest with either a raw or typed listener.
 */
package com.pelleren.sdk.service.service.district

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.DistrictParams
import com.pelleren.sdk.service.service.BaseService

class District : BaseService() {

    companion object {
        /**
         * Shared by every call; instance(true) swaps in a new, empty District.
         */
        private var instance = District()

        fun instance(isNew: Boolean = false): District {
            if (isNew) instance = District()
            return instance
        }
    }

    private var params: DistrictParams? = null

    /**
     * Returns the new shared instance rather than the receiver, so callback should be chained on
     * the result.
     */
    fun params(params: DistrictParams): District {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        this.callback(mContext, listener, null, null)
    }

    /**
     * Typed variant passing the Response and service class on to responseGenericListener.
     */
    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        this.callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // TODO: -------------- SET REQUEST VALUE --------------
        var mCache = false
        var mCert = false
        var mUrl = ""
        var mMethod = HttpRequest.HttpMethod.GET
        var mAccessToken: String? = null

        instance().params?.let {
            mCache = it.cache
            mCert = it.cert
            mAccessToken = it.bzbsToken
            // For example, rootUrl "R/" and provinceCode 10 give
            // "R/main/district?province_code=10"; no locale or app id is added.
            mUrl = "${it.rootUrl}main/district?province_code=${it.provinceCode}"
        }
        // TODO: -------------- SET REQUEST VALUE --------------

        // TODO: -------------- BUILD REQUEST --------------
        instance().params?.let {
            if (listener != null) {
                HttpRequest.Builder(mContext, mUrl, responseListener(listener))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .method(mMethod)
                        .cache(mCache)
                        .sslPinning(mCert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, mUrl, responseGenericListener(listenerParse, service))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .method(mMethod)
                        .cache(mCache)
                        .sslPinning(mCert)
                        .build()
            }
        }
        // TODO: -------------- BUILD REQUEST --------------
    }
}
