/*
 * Sends notification requests in one of two modes, chosen by which params object is set on the
 * shared instance. Tracking params produce a POST to pushnoti/{id}/{type}. List params produce a
 * GET of notifications sorted by sortBy, or a POST that marks notifications read when rowKeys is
 * present. Each params overload installs a fresh shared instance, so setting one kind of params
 * clears the other. The callback overloads then read from that instance and send the result to a
 * raw or a typed listener.
 */
package com.pelleren.sdk.service.service.notification

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.NotificationParams
import com.pelleren.sdk.service.model.TrackNotificationParams
import com.pelleren.sdk.service.service.BaseService

class Notification : BaseService() {
    companion object {
        private var instance = Notification()
        fun instance(isNew: Boolean = false): Notification {
            if (isNew) {
                instance = Notification()
            }
            return instance
        }
    }

    private var params: NotificationParams? = null

    private var trackParams: TrackNotificationParams? = null

    fun params(params: NotificationParams): Notification {
        Companion.instance(true).params = params
        return Companion.instance()
    }

    /**
     * The new instance has params null, so a later callback takes the tracking branch.
     */
    fun params(params: TrackNotificationParams): Notification {
        Companion.instance(true).trackParams = params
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
        // List params take priority, and tracking params are used only when they are null; if both
        // are null, no request is built.
        val params = Companion.instance().params
        if (params == null) {
            Companion.instance().trackParams?.apply {
                // id and type become path segments, so id 42 and type open give rootUrl +
                // pushnoti/42/open; no locale is added in this branch.
                var url = rootUrl + "pushnoti/" + id + "/" + type
                appId?.let {
                    setAppId(it)
                }
                listener?.let {
                    HttpRequest.Builder(mContext, url, responseListener(it))
                        .tokenHeader(bzbsToken)
                        .appId(this@Notification.appId)
                        .cache(cache)
                        .method(HttpRequest.HttpMethod.POST)
                        .sslPinning(cert)
                        .build()
                } ?: HttpRequest.Builder(
                    mContext,
                    url,
                    responseGenericListener(listenerParse, service)
                )
                    .tokenHeader(bzbsToken)
                    .appId(this@Notification.appId)
                    .cache(cache)
                    .method(HttpRequest.HttpMethod.POST)
                    .sslPinning(cert)
                    .build()
            }
        } else {
            params.apply {
                // For example, sortBy date and locale en yield rootUrl +
                // noti?format=json&sortby=date&locale=en.
                var url = rootUrl + "noti?format=json&sortby=" + sortBy
                var method = HttpRequest.HttpMethod.GET
                // Any non-null rowKeys replaces both the URL and the method and drops sortBy: keys
                // a,b give noti/read?ids=a,b&format=json, and the locale follows.
                rowKeys?.let {
                    url = rootUrl + "noti/read?ids=" + rowKeys + "&format=json"
                    method = HttpRequest.HttpMethod.POST
                }
                url += "&locale=" + locale
                appId?.let {
                    setAppId(it)
                }
                // A non-null listener takes the raw-response path; otherwise the typed listener
                // and class are used.
                listener?.let {
                    HttpRequest.Builder(mContext, url, responseListener(it))
                        .tokenHeader(bzbsToken)
                        .appId(this@Notification.appId)
                        .cache(cache)
                        .method(method)
                        .sslPinning(cert)
                        .build()
                } ?: HttpRequest.Builder(
                    mContext,
                    url,
                    responseGenericListener(listenerParse, service)
                )
                    .tokenHeader(bzbsToken)
                    .appId(this@Notification.appId)
                    .cache(cache)
                    .method(method)
                    .sslPinning(cert)
                    .build()
            }
        }
    }
}
