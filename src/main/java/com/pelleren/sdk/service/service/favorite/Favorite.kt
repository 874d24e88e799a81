/*
 * Fetches the favourite campaign list, or adds or removes one favourite, through HttpRequest, with
 * settings taken from one shared Favorite instance. params installs a fresh shared instance
 * holding FavoriteParams; the callback overloads then derive URL, method and flags from it. A null
 * favourite flag means a GET of the list, while true or false switches to POST or DELETE on a
 * single campaign.
 */
package com.pelleren.sdk.service.service.favorite

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.FavoriteParams
import com.pelleren.sdk.service.service.BaseService

class Favorite : BaseService() {

    companion object {
        /**
         * Shared by params and callback; instance(true) replaces it with an empty Favorite.
         */
        private var instance = Favorite()

        fun instance(isNew: Boolean = false): Favorite {
            if (isNew) instance = Favorite()
            return instance
        }
    }

    private var params: FavoriteParams? = null

    /**
     * Starts a new shared instance each time and returns it, not the receiver.
     */
    fun params(params: FavoriteParams): Favorite {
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
        // Overwritten below; the list URL is the default whenever favourite is null.
        var mUrl = ""
        var mMethod = HttpRequest.HttpMethod.GET
        var mAccessToken: String? = null
        var mCert = false

        instance().params?.let {
            mCache = it.cache
            mAccessToken = it.bzbsToken
            mCert = it.cert
            // TODO: REQUEST FAVORITE LIST
            mUrl = "${it.rootUrl}profile/me/favourite_campaign"
            // TODO: FAVORITE & UNFAVORITE
            it.favourite?.let { fav ->
                mCache = false
                // Caching is forced off for toggles; e.g. campaignId 42 with favourite true gives
                // POST "R/campaign/42/favourite?locale=en", and false gives DELETE on the same
                // URL.
                mUrl = "${it.rootUrl}campaign/${it.campaignId}/favourite"
                mMethod = if (fav) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE
            }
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
            // Nothing is sent when the shared params is null; a raw listener takes precedence over
            // the typed one.
            if (listener != null) {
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
