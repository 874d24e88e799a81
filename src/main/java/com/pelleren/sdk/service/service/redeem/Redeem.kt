/*
 * Posts a campaign redemption, or marks an existing redeem key as used, as a form request.
 * Settings come from the shared instance that params() sets. callback() builds the form parts and
 * then the URL in a fixed order, and hands both to HttpRequest.Builder with either the raw or the
 * parsing listener. The locale step always opens the URL query, so the query pieces after it can
 * be joined with '&'.
 */
package com.pelleren.sdk.service.service.redeem

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.http.HttpRequest.HttpMethod
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.RedeemParams
import com.pelleren.sdk.service.service.BaseService

class Redeem : BaseService() {

    companion object {
        private var instance = Redeem()
        fun instance(isNew: Boolean = false): Redeem {
            if (isNew) instance = Redeem()
            return instance
        }
    }

    private var params: RedeemParams? = null

    fun params(params: RedeemParams): Redeem {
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
            var url = params.rootUrl + (params.subUrl ?: "campaign/${params.campaignId}/redeem")
            var httpParams = HttpParams()
            httpParams.addPart("address", params.shippingAddress)
            httpParams.addPart("zipcode", params.shippingZipcode)
            httpParams.addPart("shippingFirstName", params.shippingFirstName)
            httpParams.addPart("shippingLastName", params.shippingLastName)
            // The contact number is sent under two keys and only when set; the other shipping
            // fields are added unconditionally.
            if (params.shippingContactNumber != null) {
                httpParams.addPart("shippingContactNumber", params.shippingContactNumber!!)
                httpParams.addPart("contact_number", params.shippingContactNumber!!)
            }
            if (params.walletcard != null) {
                httpParams.addPart("walletcard", params.walletcard!!)
            }
            // Using an existing redeem key switches to the "use" endpoint without the shipping fields
            if (params.use && params.redeemKey != null) {
                // Replacing the HttpParams drops every part added above, and the new URL also
                // ignores subUrl; the query and extra-parameter steps below still run.
                httpParams = HttpParams()
                url = params.rootUrl + "redeem/${params.redeemKey}/use"
            }
            // Caller-supplied key/value pairs are added after the use switch, so they are sent in
            // both modes.
            params.params?.let { it.keyValueModels.map { value -> httpParams.addPart(value.key, value.value) } }
            val locale = params.locale
            // Opens the query with '?' unless the path already has one; for example subUrl "a?x=1"
            // becomes "a?x=1&locale=" followed by the locale.
            url += if (url.contains("?")) "&locale=$locale" else "?locale=$locale"
            params.redeemMedia?.let {
                // This append and the two after it start with '&', so they rely on the locale step
                // having already added a query.
                url += "&redeem_media=${params.redeemMedia}"
            }
            params.info?.let { _ ->
                url += "&${params.info}"
            }
            params.extra_get_params?.let { _ ->
                url += "&${params.extra_get_params}"
            }
            params.appId?.let {
                // Overwrites the inherited appId on this instance before it is passed to the
                // builder.
                appId = it
            }
            if (listener != null) {
                HttpRequest.Builder(mContext, url, responseListener(listener))
                        .tokenHeader(params.bzbsToken)
                        .params(httpParams)
                        .appId(appId)
                        .method(HttpMethod.POST)
                        .sslPinning(params.cert)
                        .build()
            } else {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                        .tokenHeader(params.bzbsToken)
                        .params(httpParams)
                        .appId(appId)
                        .method(HttpMethod.POST)
                        .sslPinning(params.cert)
                        .build()
            }
        }
    }
}
