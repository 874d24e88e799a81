/*
 * Sends a POST request that verifies a campaign by type, using settings kept on one shared
 * PurchaseVerify instance. params installs a fresh shared instance holding PurchaseVerifyParams; a
 * callback overload then builds the URL, token header, cache and pinning flags from it and sends
 * them through HttpRequest, wrapping either a raw listener or a typed Response with its class.
 */
package com.pelleren.sdk.service.service.history

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.PurchaseVerifyParams
import com.pelleren.sdk.service.service.BaseService

class PurchaseVerify : BaseService() {

    companion object {
        /**
         * Shared by params and callback; instance(true) swaps in an empty PurchaseVerify.
         */
        private var instance = PurchaseVerify()

        fun instance(isNew: Boolean = false): PurchaseVerify {
            if (isNew) instance = PurchaseVerify()
            return instance
        }
    }

    private var params: PurchaseVerifyParams? = null

    /**
     * Starts a new shared instance each time and returns it, not the receiver.
     */
    fun params(params: PurchaseVerifyParams): PurchaseVerify {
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
            // For example, campaignId 42, verifyType "v" and locale "en" give
            // "R/campaign/42/verify?type=v&locale=en"; the locale always joins with "&" since the
            // URL already holds "?".
            mUrl = "${it.rootUrl}campaign/${it.campaignId}/verify?type=${it.verifyType}"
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
            if (listener != null) {
                // Both branches POST; nothing is sent when the shared params is null.
                HttpRequest.Builder(mContext, mUrl, responseListener(listener))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(HttpRequest.HttpMethod.POST)
                        .sslPinning(mCert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, mUrl, responseGenericListener(listenerParse, service))
                        .tokenHeader(mAccessToken)
                        .appId(this.getAppId())
                        .cache(mCache)
                        .method(HttpRequest.HttpMethod.POST)
                        .sslPinning(mCert)
                        .build()
            }
        }
        // TODO: -------------- BUILD REQUEST --------------
    }
}
