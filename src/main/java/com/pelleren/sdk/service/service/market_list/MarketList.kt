/*
 * Builds and sends a GET request for a filtered list of campaigns. params() replaces the shared
 * companion instance and stores the filters there. Both public callback overloads funnel into one
 * private callback, which reads the filters from the shared instance and assembles the query
 * string. It passes that string, with token, tag, cache and pinning flags, to HttpRequest.Builder.
 * Whether a ResponseListener was given decides which response handler is used.
 */
package com.pelleren.sdk.service.service.market_list

import android.content.Context
import java.net.URLEncoder
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.service.service.BaseService

class MarketList : BaseService(){

    /**
     * instance(true) swaps in a new MarketList, so callbacks only see the most recently set
     * params.
     */
    companion object {
        private var instance: MarketList = MarketList()
        fun instance(isNew: Boolean = false): MarketList {
            if (isNew) {
                instance = MarketList()
            }
            return instance
        }
    }

    private var params: MarketListParams? = null

    // Starts a fresh shared instance holding these params
    fun params(params: MarketListParams): MarketList {
        instance(true).params = params
        return instance()
    }

    fun callback(
        context: Context? = null,
        listener: ResponseListener? = null
    ) {
        // Passes null as listenerParse; if listener is also null, the private callback takes the
        // generic branch with null listenerParse and service.
        callback(context, listener, null)
    }

    fun <T> callback(
        context: Context? = null,
        listenerParse: Response<T>,
        service: Class<*>
    ) {
        // listener is null here, which selects the parsing branch in the private callback.
        callback(context,null,listenerParse,service)
    }

    private fun callback(
        context: Context? = null, listener: ResponseListener? = null,
        listenerParse: Response<*>?=null,
        service: Class<*>?=null
    ) {

        // With no params set, the request is built with an empty URL, no tag or token, caching off
        // and pinning on.
        var url = ""
        var tag: String? = null
        var token: String? = null
        var cache: Boolean = false
        var cert = true
        instance().params?.let { it ->
            token = it.bzbsToken
            // Example: config C and byConfig true give rootUrl + campaign?config=C&byConfig=true
            // before the optional filters are added.
            url = it.rootUrl+"campaign?config="+it.config+"&byConfig="+it.byConfig
            tag = it.tag
            val appId = it.appId
            appId?.let { appId ->
                this.appId = appId
            }
            val categoryId = it.categoryId
            categoryId?.let { categoryId ->
                url += "&cat=$categoryId"
            }
            val keyword = it.keyword
            // URLEncoder uses form encoding, so a space becomes '+'. Replacing '+' with %20 turns
            // "red shoe" into red%20shoe, and a literal '+' in the keyword was already encoded as
            // %2B, so it is left untouched.
            keyword?.let { keyword ->
                url += "&q=${URLEncoder.encode(keyword, "UTF-8").replace("+", "%20")}"
            }
            val startDate = it.startDate
            startDate?.let { startDate ->
                url += "&startdate=$startDate"
            }
            val sponsorId = it.sponsorId
            sponsorId?.let { sponsorId ->
                url += "&sponsorId=$sponsorId"
            }
            url += "&locale=${it.locale}"
            val maxpoints = it.maxpoints
            maxpoints?.let { maxpoints ->
                url += "&maxpoints=$maxpoints"
            }
            val minpoints = it.minpoints
            minpoints?.let { minpoints ->
                url += "&minpoints=$minpoints"
            }
            val sortby = it.sortby
            sortby?.let { sortby ->
                url += "&sortby=$sortby"
            }
            val top = it.top
            // Passed through toInt() so the query carries an integer form.
            top?.let { top ->
                url += "&top=${top.toInt()}"
            }
            val center = it.center
            center?.let { center ->
                url += "&center=$center"
            }
            val hashTag = it.hashTag
            hashTag?.let { hashTag ->
                url += "&tags=$hashTag"
            }
            val locationAgencyId = it.locationAgencyId
            locationAgencyId?.let { locationAgencyId ->
                url += "&locationAgencyId=$locationAgencyId"
            }
            // Extra key/value pairs are appended without URL encoding.
            it.params?.let { httpParams ->
                httpParams.keyValueModels.forEach { data ->
                    url += "&${data.key}=${data.value}"
                }
            }
            // The backslash escapes the dollar sign, so the parameter name is literally $skip, and
            // it is appended after any extra pairs.
            url += "&\$skip=${it.skip}"
            cache = it.cache
            cert = it.cert
        }

        // A non-null listener selects responseListener. Otherwise responseGenericListener receives
        // listenerParse and service.
        listener?.let {
            HttpRequest.Builder(
                context,
                url,
                responseListener(it)
            ).tokenHeader(token).appId(
                appId
            ).tag(tag).cache(cache).method(HttpRequest.HttpMethod.GET).sslPinning(
                cert
            ).build()
        } ?: HttpRequest.Builder(context,url, responseGenericListener(listenerParse,service)).tokenHeader(token).tag(tag).appId(
            appId
        ).cache(cache).method(HttpRequest.HttpMethod.GET).sslPinning(
            cert
        ).build()
    }
}
