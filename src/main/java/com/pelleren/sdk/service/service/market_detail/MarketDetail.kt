/*
 * Builds and sends a GET request for a single campaign. A caller first calls params(), which
 * replaces the shared companion instance and stores the parameters there. Either callback overload
 * then reads those parameters from the shared instance, assembles the query string and passes it,
 * with token, cache and SSL pinning flags, to HttpRequest.Builder. The first overload hands the
 * response to a ResponseListener, while the second parses it into the given class.
 */
package com.pelleren.sdk.service.service.market_detail

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.MarketDetailParams
import com.pelleren.sdk.service.service.BaseService

class MarketDetail : BaseService(){

    /**
     * Holds one shared MarketDetail; instance() returns it unchanged and instance(true) replaces
     * it, so older references stop being the one the callbacks read.
     */
    companion object {
        private var instance: MarketDetail = MarketDetail()
        fun instance(isNew: Boolean = false): MarketDetail {
            if (isNew) {
                instance = MarketDetail()
            }
            return instance
        }
    }

    /**
     * Null until params() runs; the callbacks read it from the shared instance, not from the
     * receiver.
     */
    private var params: MarketDetailParams? = null

    // Starts a fresh shared instance holding these params
    fun params(params: MarketDetailParams): MarketDetail {
        instance(true).params = params
        return instance()
    }

    fun callback(
        context: Context? = null,
        listener: ResponseListener? = null
    ) {
        this.listener = listener

        // Defaults used when no params were set: an empty URL, no token, caching off and pinning
        // on, and the request is still built with them.
        var url = ""
        var token: String? = null
        var cache: Boolean = false
        var cert = true
        // Example: rootUrl R, campaignId 7 and relate true give R +
        // campaign/7?format=json&type=full&with_relate=true, and each non-null option below then
        // adds its own pair.
        instance().params?.let { it ->
            url = it.rootUrl + "campaign/" + it.campaignId +
                    "?format=json&type=full&with_relate=" + it.relate
            val appId = it.appId
            // Only overwritten when present, so otherwise the receiver keeps the appId it already
            // held.
            appId?.let { appId ->
                this.appId = appId
            }
            val walletCard= it.walletCard
            walletCard?.let {
                url+="&walletcard="+walletCard
            }
            val redeemMedia = it.redeemMedia
            redeemMedia?.let { redeemMedia ->
                url+="&redeem_media="+redeemMedia
            }
            val relateConfig = it.relateConfig
            relateConfig?.let { relateConfig ->
                url+="&relate_config=$relateConfig"
            }
            val topRelate = it.topRelate
            // Passed through toInt() so the query carries an integer form.
            topRelate?.let { topRelate ->
                url += "&top_relate=${topRelate.toInt()}"
            }
            url += "&device_locale=${it.locale}"
            // Custom pairs are appended as they are, without URL encoding, after device_locale.
            it.customParams?.keyValueModels?.forEach { data ->
                url += "&${data.key}=${data.value}"
            }
            cache = it.cache
            token = it.bzbsToken
            cert = it.cert
        }
        HttpRequest.Builder(context, url, responseListener(listener))
            .appId(appId).tokenHeader(token).cache(cache).method(HttpRequest.HttpMethod.GET).sslPinning(cert).build()
    }

    /**
     * Uses the same URL assembly but adds no top_relate and stores no listener;
     * responseGenericListener parses the response into service.
     */
    fun <T> callback(
        context: Context,
        listenerParse: Response<T>?=null,
        service:Class<T>
    ) {

        var url = ""
        var token: String? = null
        var cache: Boolean = false
        var cert = true
        instance().params?.let { it ->
            url = it.rootUrl + "campaign/" + it.campaignId +
                    "?format=json&type=full&with_relate=" + it.relate
            val appId = it.appId
            appId?.let { appId ->
                this.appId = appId
            }
            val walletCard= it.walletCard
            walletCard?.let {
                url+="&walletcard="+walletCard
            }
            val redeemMedia = it.redeemMedia
            redeemMedia?.let { redeemMedia ->
                url+="&redeem_media="+redeemMedia
            }
            val relateConfig = it.relateConfig
            relateConfig?.let { relateConfig ->
                url+="&relate_config=$relateConfig"
            }
            url += "&device_locale=${it.locale}"
            it.customParams?.keyValueModels?.forEach { data ->
                url += "&${data.key}=${data.value}"
            }
            token = it.bzbsToken
            cache = it.cache
            cert = it.cert
        }
        HttpRequest.Builder(context, url, responseGenericListener(listenerParse = listenerParse,service = service)).appId(appId).tokenHeader(token).cache(cache).method(HttpRequest.HttpMethod.GET).sslPinning(cert).build()
    }
}
