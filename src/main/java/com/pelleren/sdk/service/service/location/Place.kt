/*
 * Builds and sends a GET request for places: either a list near a center point or a single place
 * by id. As in the other services, params replaces the shared instance, and the callback overloads
 * read from it. The callback assembles the query string step by step and passes the URL, cache
 * flag and certificate to the HttpRequest builder with a plain or parsing listener.
 */
package com.pelleren.sdk.service.service.location

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest.Builder
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.service.service.BaseService
import android.net.Uri

class Place : BaseService(){
    private var params : PlaceParams? = null

    fun params(params: PlaceParams): Place {
        // A fresh shared instance each time params is set, so stale fields such as an old
        // locationId are dropped.
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null){
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service : Class<*>){
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service : Class<*>? = null){
        if(instance().params != null){
            val param = instance().params!!
            val center = param.center
            // center, distance and top are inserted as given, without encoding.
            var path = param.rootUrl + "place?agencyId=${param.agencyId}&require_campaign=false&center=${center}&distance=${param.distance}&top=${param.top}"
            val locationId = param.locationId
            // With a location id the list query is discarded, so agencyId, require_campaign,
            // distance and top are not sent. Example: locationId 12 and center "13.7,100.5" give
            // "R/place/12?center=13.7,100.5" before the later parameters are added.
            if(locationId != null){
                path = param.rootUrl + "place/" + locationId + "?center=${center}"
            }
            val mode = param.mode
            // Both base paths above contain "?", so continuing the example with mode "x" appends
            // "&mode=x".
            if(mode != null){
                path += if(path.contains("?")){
                    "&mode=${mode}"
                }else{
                    "?mode=${mode}"
                }
            }
            val locale = param.locale
            path += if(path.contains("?")){
                "&locale=${locale}"
            }else{
                "?locale=${locale}"
            }

            param.appId?.let {
                appId = it
            }

            param.province_code?.let {
                // province_code is appended as is, while category below passes through Uri.encode.
                path += if(path.contains("?")){
                    "&province_code=${it}"
                }else{
                    "?province_code=${it}"
                }
            }

            param.category?.let {
                path += if(path.contains("?")){
                    "&category=${Uri.encode("${it}")}"
                }else{
                    "?category=${Uri.encode("${it}")}"
                }
            }

            // Custom pairs are inserted after every other parameter, with their values encoded.
            // An empty keyValueModels list adds nothing but the separator.
            param.customParams?.let {
                // Keys are inserted unencoded and only values pass through Uri.encode. Example:
                // pairs a=1 and b="x y" append "&a=1&b=x%20y".
                if(path.contains("?")){
                    path += "&" + it.keyValueModels.map {
                        "${it.key}=${Uri.encode("${it.value}")}"
                    }.joinToString("&")
                }else{
                    path += "?" + it.keyValueModels.map {
                        "${it.key}=${Uri.encode("${it.value}")}"
                    }.joinToString("&")
                }

                if(path.lastIndexOf("&") > 0) {
                    path.substring(0, path.length)
                }
            }

            // The plain listener takes precedence over the parsing one, and the cache setting from
            // the params is passed along with the request.
            if(listener != null){
                Builder(mContext, path, responseListener(listener))
                        .tokenHeader(param.bzbsToken)
                        .appId(appId)
                        .cache(param.cache)
                        .method(HttpMethod.GET)
                        .sslPinning(param.cert)
                        .build()
            }else {
                Builder(mContext, path, responseGenericListener(listenerParse, service))
                        .tokenHeader(param.bzbsToken)
                        .appId(appId)
                        .cache(param.cache)
                        .method(HttpMethod.GET)
                        .sslPinning(param.cert)
                        .build()
            }
        }
    }

    companion object {
        private var instance = Place()

        fun instance(isNew: Boolean = false): Place {
            if (isNew) instance = Place()
            return instance
        }
    }
}
