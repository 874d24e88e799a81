/*
 * Sends a GET request for a dashboard through HttpRequest, using settings kept on one shared
 * Dashboard instance. A caller first calls params, which puts a fresh shared instance in place
 * holding the given DashboardParams, then calls a callback overload on the result. Both overloads
 * run the private callback, which reads the shared instance's params to form the URL, token
 * header, tag, cache and pinning flags.
 */
package com.pelleren.sdk.service.service.dashboard

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.DashboardParams
import com.pelleren.sdk.service.service.BaseService

class Dashboard : BaseService() {

    companion object {
        /**
         * Read by params and callback alike; instance(true) replaces it with a new, empty
         * Dashboard.
         */
        private var instance = Dashboard()

        fun instance(isNew: Boolean = false): Dashboard {
            if (isNew) instance = Dashboard()
            return instance
        }
    }

    private var params: DashboardParams? = null

    /**
     * Stores the params on a brand-new shared instance, so values from an earlier request never
     * carry over; the receiver itself is not changed, so chain callback on the returned object.
     */
    fun params(params: DashboardParams): Dashboard {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        this.callback(mContext, listener, null, null)
    }

    /**
     * Typed variant: hands the Response and the service class to responseGenericListener instead
     * of taking a raw listener.
     */
    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        this.callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // TODO: -------------- SET REQUEST VALUE --------------
        var mCert = false
        var mCache = false
        var mContextHttp: Context? = mContext
        var mAccessToken: String? = null
        var mUrl = ""
        var mTag = ""

        instance().params?.let {
            mCache = it.cache
            mCert = it.cert
            mAccessToken = it.bzbsToken
            // A context stored in params takes precedence over the one passed to callback.
            mContextHttp = it.context ?: mContext
            // With rootUrl "R/", appName "shop" and locale "en", custom gives
            // "R/dashboard/shop?locale=en" (or "&locale=en" if appName already holds "?");
            // otherwise "R/main/dashboard?app_name=shop&locale=en".
            mUrl = if (it.custom) {
                val mLink = "${it.rootUrl}dashboard/${it.appName}"
                "${mLink}${if (mLink.contains("?")) "&" else "?"}locale=${it.locale}"
            } else {
                "${it.rootUrl}main/dashboard?app_name=${it.appName}&locale=${it.locale}"
            }
            it.appId?.let { appId ->
                this.setAppId(appId)
            }
            // The tag stays an empty string when params has none.
            if (it.tag != null) mTag = it.tag!!
        }
        // TODO: -------------- SET REQUEST VALUE --------------

        // TODO: -------------- BUILD REQUEST --------------
        if (listener != null) {
            // A non-null raw listener wins; the typed path is used only when listener is null.
            HttpRequest.Builder(mContextHttp, mUrl, responseListener(listener))
                    .tag(mTag)
                    .tokenHeader(mAccessToken)
                    .appId(this.getAppId())
                    .cache(mCache)
                    .method(HttpRequest.HttpMethod.GET)
                    .sslPinning(mCert)
                    .build()
        } else {
            HttpRequest.Builder(mContextHttp, mUrl, responseGenericListener(listenerParse, service))
                    .tag(mTag)
                    .tokenHeader(mAccessToken)
                    .appId(this.getAppId())
                    .cache(mCache)
                    .method(HttpRequest.HttpMethod.GET)
                    .sslPinning(mCert)
                    .build()
        }
        // TODO: -------------- BUILD REQUEST --------------
    }
}
