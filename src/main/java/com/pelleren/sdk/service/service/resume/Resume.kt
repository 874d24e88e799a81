/*
 * Sends a device resume request. params() stores a ResumeParams on a freshly created shared
 * instance, and the private callback reads that shared instance back, so params() must be called
 * before callback(). With an empty bzbsToken it sends only a GET to auth/version, whose query can
 * carry a client_version. Otherwise it POSTs device, app and notification fields to the resume URL
 * and passes the token as a header. Both public callback overloads feed the private one, which
 * uses the plain listener when one is given and the parsing listener otherwise.
 */
package com.pelleren.sdk.service.service.resume

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ResumeParams
import com.pelleren.sdk.service.service.BaseService

class Resume : BaseService() {

    companion object {
        /**
         * Shared object that instance(true) replaces, so each params() call drops the previous
         * object together with its params.
         */
        private var instance: Resume = Resume()

        /**
         * With isNew false this returns the current shared object; with true it first builds a new
         * one, which every later instance() call then returns.
         */
        fun instance(isNew: Boolean = false): Resume {
            if (isNew) {
                instance = Resume()
            }
            return instance
        }
    }

    private var params: ResumeParams? = null
    /**
     * Stores params on a brand-new shared instance rather than on this one and returns that
     * instance, so a stale reference still sends with the newest params.
     */
    fun params(params: ResumeParams): Resume {
        Resume.instance(true).params = params
        return Resume.instance()
    }

    /**
     * Passes null for the parse listener and the type, so the private callback takes the listener
     * branch.
     */
    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    /**
     * Passes a null listener, so the private callback falls through to the ?: run branch and uses
     * responseGenericListener with listenerParse and service.
     */
    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null,
                        listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // If params() was never called, the shared params are null and no request is made or
        // reported.
        Resume.instance().params?.let { params ->
            var url = "${params.rootUrl}${params.subUrl ?: "auth/device_resume"}"
            // The url above is rootUrl followed by subUrl, or by auth/device_resume when subUrl is
            // null; nothing is inserted between them, so rootUrl must end with a separator.
            val httpParams = HttpParams()
            // A context passed to callback wins over params.context; it is used only to read the
            // package version, while the builders still receive mContext.
            val context = if (mContext != null) { mContext } else if(params.context != null) { params.context } else { null }

            // Without a token only the app version is queried
            if (TextUtils.isEmpty(params.bzbsToken)) {
                // The trailing ? stays even when no client_version is added, so the URL can end in
                // ?.
                var appVersionUrl = "${params.rootUrl}auth/version?"
                context?.apply {
                    this?.let {
                        // Reads the running app's own package; for example, prefix a and
                        // versionName 1.2 append client_version=a1.2, and if either is null the
                        // query stays empty.
                        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        if (pInfo.versionName != null && params.prefix != null) {
                            appVersionUrl += "client_version=${params.prefix}${pInfo.versionName}"
                        }
                    }
                }
                params.appId?.let {
                    params.appId = it
                }
                // httpParams is still empty on this path, so the GET carries only the query string
                // and no token header.
                listener?.let {
                    HttpRequest.Builder(mContext, appVersionUrl, responseListener(it))
                            .params(httpParams)
                            .appId(params.appId)
                            .method(HttpRequest.HttpMethod.GET)
                            .sslPinning(params.cert)
                            .build()
                } ?: run {
                    HttpRequest.Builder(mContext, appVersionUrl, responseGenericListener(listenerParse, service))
                            .params(httpParams)
                            .appId(params.appId)
                            .method(HttpRequest.HttpMethod.GET)
                            .sslPinning(params.cert)
                            .build()
                }
            } else {
                // This branch runs only with a non-empty token, so the !! is reached only with a
                // value present.
                val token = if (!TextUtils.isEmpty(params.bzbsToken)) params.bzbsToken!! else ""
                // app_id goes into the form body here and is also passed to the builder through
                // appId() below.
                params.appId?.apply {
                    httpParams.addPart("app_id", this)
                }
                context?.apply {
                    this?.let {
                        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        if (pInfo.versionName != null && params.prefix != null) {
                            // This is the same version string as in the GET branch, sent as a form
                            // part instead of a query parameter.
                            httpParams.addPart("client_version", "${params.prefix}${pInfo.versionName}")
                        }
                    }
                }
                params.uuid?.apply {
                    httpParams.addPart("uuid", this)
                }
                // os and platform describe the running device: the word android plus the release
                // string, and the manufacturer plus the model.
                httpParams.addPart("os", "android ${Build.VERSION.RELEASE}")
                httpParams.addPart("platform", "${Build.MANUFACTURER} ${Build.MODEL}")
                params.fbToken?.apply {
                    httpParams.addPart("access_token", this)
                }
                params.deviceToken?.apply {
                    httpParams.addPart("device_token", this)
                }
                // These flags, transfer_points and device_locale are added without null guards,
                // unlike the optional fields around them.
                httpParams.addPart("device_noti_enable", params.device_noti_enable)
                httpParams.addPart("notification", params.notification)
                params.macAddress?.apply {
                    httpParams.addPart("mac_address", this)
                }
                httpParams.addPart("transfer_points", params.transfer_points)
                httpParams.addPart("device_locale", params.locale)
                // The POST adds the token through tokenHeader; the listener branch is chosen
                // whenever a plain listener was given.
                listener?.let {
                    HttpRequest.Builder(mContext, url, responseListener(it))
                            .params(httpParams)
                            .appId(params.appId)
                            .method(HttpRequest.HttpMethod.POST)
                            .tokenHeader(token)
                            .sslPinning(params.cert)
                            .build()
                } ?: run {
                    HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                            .params(httpParams)
                            .appId(params.appId)
                            .method(HttpRequest.HttpMethod.POST)
                            .tokenHeader(token)
                            .sslPinning(params.cert)
                            .build()
                }
            }
        }
    }
}
