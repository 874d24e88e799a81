/*
 * Builds and sends a GET request for a campaign-category menu. params swaps in a fresh shared
 * instance that holds the MarketMenuParams. Both callback overloads then reach the private
 * callback, which reads those params from the shared instance and builds the URL and request
 * flags. The response goes to a raw ResponseListener or to a typed Response parsed against a given
 * class.
 */
package com.pelleren.sdk.service.service.market_menu

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.MarketMenuParams
import com.pelleren.sdk.service.service.BaseService

class MarketMenu : BaseService() {
    companion object {
        private var instance = MarketMenu()

        /**
         * Passing true discards the shared instance and replaces it, so every later default call
         * returns the new one.
         */
        fun instance(isNew: Boolean = false): MarketMenu {
            if (isNew) {
                instance = MarketMenu()
            }
            return instance
        }

    }

    private var params: MarketMenuParams? = null

    fun params(params: MarketMenuParams): MarketMenu {
        Companion.instance(true).params = params
        return Companion.instance()
    }

    fun callback(
        mContext: Context? = null,
        listener: ResponseListener? = null
    ) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(
        mContext: Context? = null,
        listenerParse: Response<T>,
        service: Class<*>
    ) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(
        mContext: Context?,
        listener: ResponseListener?,
        listenerParse: Response<*>?,
        service: Class<*>?
    ) {
        // These defaults apply when no params are set: no token, no caching, pinning on and an
        // empty URL.
        var token: String? = null
        var cache = false
        var cert = true
        var url = ""
        Companion.instance().params?.apply {
            token = bzbsToken
            // With rootUrl R and config c, menuCampaign picks Rcampaigncat/menu_campaigns?config=c
            // or Rcampaigncat/menu?config=c; top 5 and locale en then append &top=5&locale=en.
            url =
                if (menuCampaign) "${rootUrl}campaigncat/menu_campaigns?config=${config}" else "${rootUrl}campaigncat/menu?config=${config}"
            appId?.let {
                setAppId(it)
            }
            top?.let {
                url += "&top=${it}"
            }
            url += "&locale=${locale}"
            cache = this.cache
            cert = this.cert
        }
        // A non-null listener takes the raw-response path; otherwise the typed listener and class
        // are used.
        listener?.let {
            HttpRequest.Builder(mContext, url, responseListener(it))
                .tokenHeader(token)
                .appId(appId)
                .cache(cache)
                .method(HttpRequest.HttpMethod.GET)
                .sslPinning(cert)
                .build()
        } ?: HttpRequest.Builder(
            mContext,
            url,
            responseGenericListener(listenerParse, service)
        )
            .tokenHeader(token)
            .appId(appId)
            .cache(cache)
            .method(HttpRequest.HttpMethod.GET)
            .sslPinning(cert)
            .build()
    }
}
