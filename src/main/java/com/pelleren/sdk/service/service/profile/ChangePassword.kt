/*
 * Sends a password change as a POST with the current and new passwords as form parts. params()
 * stores a ChangePasswordParams on a fresh shared instance, and callback() reads it, picks the
 * endpoint and builds the request with the token header, locale and certificate. The public
 * callback overloads choose between a raw ResponseListener and a typed Response parsed into the
 * given class. With no stored params, nothing is sent.
 */
package com.pelleren.sdk.service.service.profile

import android.content.Context
import android.text.TextUtils
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ChangePasswordParams
import com.pelleren.sdk.service.service.BaseService

class ChangePassword : BaseService() {

    private var params: ChangePasswordParams? = null

    fun params(params: ChangePasswordParams): ChangePassword {
        // The shared instance is replaced first so params from an earlier request do not carry
        // over.
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context?=null, listener: ResponseListener? = null) {
        callback(mContext, listener,null,null)
    }

    fun <T> callback(mContext: Context?=null, listenerParse: Response<T>, service:Class<*>) {
        callback(mContext, null, listenerParse,service)
    }


    private fun callback(mContext: Context?=null, listener: ResponseListener?=null,listenerParse: Response<*>?=null,service:Class<*>?=null) {
        val method = HttpRequest.HttpMethod.POST
        val params = HttpParams()
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // profile/me path. For moduleAppName "shop" the URL becomes rootUrl +
        // "modules/shop/profile/change_password".
        instance().params?.let { p ->
            val url = if (!TextUtils.isEmpty(p.moduleAppName)) {
                "${p.rootUrl}modules/${p.moduleAppName}/profile/change_password"
            } else {
                "${p.rootUrl}profile/me/change_password"
            }

            params.addPart("current", p.oldPwd)
            params.addPart("change", p.newPwd)

            p.appId?.let { appId = it }

            // A non-null listener wins. Otherwise the typed Response and class are passed on, so
            // the generic path is reached only through the second public overload.
            if (listener != null) {
                HttpRequest.Builder(mContext, "$url?locale=${p.locale}", responseListener(listener))
                    .tokenHeader(p.bzbsToken)
                    .params(params)
                    .appId(appId)
                    .method(method)
                    .sslPinning(p.cert)
                    .build()
            } else {
                HttpRequest.Builder(mContext, "$url?locale=${p.locale}", responseGenericListener(listenerParse,service))
                    .tokenHeader(p.bzbsToken)
                    .params(params)
                    .appId(appId)
                    .method(method)
                    .sslPinning(p.cert)
                    .build()
            }

        }
    }

    companion object {

        private var instance: ChangePassword = ChangePassword()

        fun instance(isNew: Boolean = false): ChangePassword {

            if (isNew) {
                instance = ChangePassword()
            }

            return instance
        }
    }
}
