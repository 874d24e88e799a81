/*
 * Posts a member-card redemption for one campaign as a form request with the wallet card and the
 * redeem media. Settings come from the shared instance that params() replaces, so params() must be
 * called before callback(); without it nothing is sent. The URL is always the default campaign
 * redeem path plus a locale query, and the method is always POST.
 */
package com.pelleren.sdk.service.service.redeem

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.RedeemMemberCardParams
import com.pelleren.sdk.service.service.BaseService

class RedeemMemberCard : BaseService() {
    companion object {
        private var instance = RedeemMemberCard()
        fun instance(isNew: Boolean = false): RedeemMemberCard {
            if (isNew) instance = RedeemMemberCard()
            return instance
        }
    }

    private var params: RedeemMemberCardParams? = null

    fun params(params: RedeemMemberCardParams): RedeemMemberCard {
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
            val url = params.rootUrl + "campaign/${params.campaignId}/redeem"
            var httpParams = HttpParams()
            // The wallet card part is sent only when set, while redeem_media is always added.
            params.walletcard?.let { _ ->
                httpParams.addPart("walletcard", params.walletcard!!)
            }
            httpParams.addPart("redeem_media", params.redeemMedia)
            val _url = url.let {
                val locale = params.locale
                // The path normally has no '?', so for example campaignId 7 gives
                // "campaign/7/redeem?locale=" followed by the locale.
                url + if (it.contains("?")) "&locale=$locale" else "?locale=$locale"
            }
            params.appId?.let {
                // A per-request appId overwrites the inherited field on this instance, so it also
                // applies to later calls on it.
                appId = it
            }
            // Chooses between the raw listener and the parsing listener with its target class; all
            // other builder settings are the same in both branches.
            if (listener != null) {
                HttpRequest.Builder(mContext, _url, responseListener(listener))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .method(HttpMethod.POST)
                        .params(httpParams)
                        .sslPinning(params.cert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, _url, responseGenericListener(listenerParse, service))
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
