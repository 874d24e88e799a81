/*
 * Sends a redemption request carrying info1, info2 and an optional wallet card, either as form
 * parts or as URL query values. Settings come from the shared instance that params() sets. The
 * isPost flag only chooses where those values go, because the request method is always POST. The
 * URL is built first, and then the wallet card (in query mode only) and the locale are appended
 * before the request is built.
 */
package com.pelleren.sdk.service.service.redeem

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.RedeemInstallParams
import com.pelleren.sdk.service.service.BaseService

class RedeemInstall : BaseService() {
    companion object {
        private var instance = RedeemInstall()
        fun instance(isNew: Boolean = false): RedeemInstall {
            if (isNew) instance = RedeemInstall()
            return instance
        }
    }

    private var params: RedeemInstallParams? = null

    fun params(params: RedeemInstallParams): RedeemInstall {
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null, listenerParse: Response<*>? = null, service: Class<*>? = null) {
        instance().params?.let { params ->
            // info1 is sent as-is with a custom sub URL, otherwise wrapped in brackets
            var id = if (params.subUrl != null) params.info1 else null
            // Without a subUrl, info1 is wrapped, so "A1" becomes "[A1]"; with a subUrl it stays
            // "A1".
            if (id == null) id = "[" + params.info1 + "]"
            var httpParams = HttpParams()
            var url = if (params.isPost) {
                // In body mode an empty info1 or info2 is left out, and the URL has no query yet
                // unless subUrl contains one.
                if (params.info1.isNotEmpty()) {
                    httpParams.addPart("info1", id)
                }
                if (params.info2.isNotEmpty()) {
                    httpParams.addPart("info2", params.info2)
                }
                if (params.walletCardId?.isNotEmpty() == true) {
                    httpParams.addPart("walletcard", params.walletCardId!!)
                }
                params.rootUrl + (params.subUrl ?: "campaign/${params.campaignId}/redeem")
            } else {
                // Query mode makes sure the path has a '?' before adding pairs; for example subUrl
                // "x" with info2 "B" gives "x?&info1=A1&info2=B". No empty check is made in this
                // branch.
                params.rootUrl + (params.subUrl?.let { if (it.contains("?")) it else "$it?" } ?: "campaign/${params.campaignId}/redeem?") +
                        "&info1=" + id +
                        "&info2=" + params.info2
            }
            // Any non-null walletCardId is appended, including an empty one, whereas the body
            // branch requires it to be non-empty.
            if (!params.isPost) url += (params.walletCardId?.let { "&walletcard=$it" } ?: "")
            url = url.let {
                val locale = params.locale
                // Query mode always has a '?' by this point, so the locale is joined with '&';
                // body mode uses '?' unless subUrl already had one.
                url + if (it.contains("?")) "&locale=$locale" else "?locale=$locale"
            }
            params.appId?.let {
                appId = it
            }
            // In query mode httpParams is still empty, so the POST body carries no parts.
            if (listener != null) {
                HttpRequest.Builder(mContext, url, responseListener(listener))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .method(HttpMethod.POST)
                        .params(httpParams)
                        .sslPinning(params.cert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .method(HttpMethod.POST)
                        .params(httpParams)
                        .sslPinning(params.cert)
                        .build()
            }
        }
    }
}
