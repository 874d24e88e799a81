/*
 * Reads or updates the signed-in user's profile. params() stores the given ProfileParams in a
 * fresh shared instance. Either callback() overload then builds the URL and, when updateProfile is
 * set, a POST form of the fields that are set. It sends the request with a raw listener or a
 * parsing one. params() must be called first, since a callback with no stored params sends nothing
 * and calls no listener.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ProfileParams
import com.pelleren.sdk.service.service.BaseService

/**
 * Reads the signed-in user's profile (GET profile/me) or, with updateProfile, posts the set fields
 * to the same path.
 */
class Profile : BaseService() {

    private var params: ProfileParams? = null

    fun params(params: ProfileParams): Profile {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context?, listener: ResponseListener?, listenerParse: Response<*>?, service: Class<*>?) {
        instance().params?.let { params ->
            var url = "${params.rootUrl}${params.subUrl ?: "profile/me"}"
            // subUrl may carry its own query, so locale is then joined with &. With no subUrl the
            // URL is rootUrl + "profile/me?locale=" + locale.
            url += if (url.contains("?")) "&locale=${params.locale}" else "?locale=${params.locale}"
            val httpParams = HttpParams()
            var method = HttpRequest.HttpMethod.GET
            // A plain read stays a GET with no params, so no query parts are added; cache only
            // takes effect on that GET.
            if (params.updateProfile) {
                method = HttpRequest.HttpMethod.POST
                params.firstname?.let { httpParams.addPart("firstname", it) }
                params.lastname?.let { httpParams.addPart("lastname", it) }
                params.email?.let { httpParams.addPart("email", it) }
                params.contactNumber?.let { httpParams.addPart("contact_number", it) }
                params.birthdate?.let { httpParams.addPart("birthdate", it) }
                params.notification?.let { httpParams.addPart("notification", it) }
                // newContactNumber goes under the same contact_number key, after contactNumber
                // when both are set, so the form then carries that key twice.
                params.newContactNumber?.let { httpParams.addPart("contact_number", it) }
                params.otp?.let { httpParams.addPart("otp", it) }
                params.refcode?.let { httpParams.addPart("refcode", it) }
                params.idCard?.let { httpParams.addPart("idCard", it) }
                // locale goes in the body as well as in the query string, and the extra params
                // follow the fixed ones.
                httpParams.addPart("locale", params.locale)
                params.params?.keyValueModels?.forEach { httpParams.addPart(it.key, it.value) }
            }
            params.appId?.let { appId = it }
            HttpRequest.Builder(mContext, url, listener?.let { responseListener(it) } ?: responseGenericListener(listenerParse, service))
                .tokenHeader(params.bzbsToken)
                .appId(appId)
                .params(httpParams)
                .cache(params.cache)
                .method(method)
                .sslPinning(params.cert)
                .build()
        }
    }

    companion object {
        private var instance = Profile()

        fun instance(isNew: Boolean = false): Profile {
            if (isNew) instance = Profile()
            return instance
        }
    }
}
