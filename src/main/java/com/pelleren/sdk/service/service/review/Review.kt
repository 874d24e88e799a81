/*
 * Lists or posts campaign reviews. params() stores ReviewParams on a new shared instance, and
 * callback() reads them back to build one request. Without a subUrl the campaign id goes into the
 * path campaign/{campaignId}/buzz. With a subUrl, the campaign id and an optional rowkey go into
 * the query instead. A non-null message makes the request a POST, and rating and image are added
 * to the request as well.
 */
package com.pelleren.sdk.service.service.review

import android.content.Context
import android.text.TextUtils
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ReviewParams
import com.pelleren.sdk.service.service.BaseService

class Review : BaseService() {

    companion object {
        private var instance: Review = Review()

        fun instance(isNew: Boolean = false): Review {
            if (isNew) {
                instance = Review()
            }
            return instance
        }
    }

    private var params: ReviewParams? = null
    fun params(params: ReviewParams): Review {
        // Swaps in a fresh shared instance, so callback must follow this call to send these
        // params.
        Review.instance(true).params = params
        return Review.instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null,
                        listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // Nothing is sent when params were never set.
        Review.instance().params?.let { params ->
            val urlParams = if (TextUtils.isEmpty(params.subUrl)) "${params.campaignId}/" else ""
            // Exactly one of urlParams and campaignId is non-empty, so the campaign id appears
            // once, in either the path or the query.
            val campaignId = if (TextUtils.isEmpty(params.subUrl)) "" else "&campaignId=${params.campaignId}"
            // rowkey is used only together with a subUrl; on the default path rowKey is ignored.
            val rowkey = if (TextUtils.isEmpty(params.subUrl).not() && TextUtils.isEmpty(params.rowKey).not()) "&rowkey=${params.rowKey}" else ""
            // Example: no subUrl, campaignId 42 and lastRowKey k give rootUrl +
            // campaign/42/buzz?format=json&lastRowKey=k, with locale appended next.
            var url = "${params.rootUrl}${if (TextUtils.isEmpty(params.subUrl)) "campaign/${urlParams}buzz" else params.subUrl}?format=json$campaignId$rowkey${if (TextUtils.isEmpty(params.lastRowKey)) "" else "&lastRowKey=${params.lastRowKey}"}"
            var method = HttpRequest.HttpMethod.GET
            val httpParams = HttpParams()
            params.message?.apply {
                // Only a non-null message switches the request to POST.
                method = HttpRequest.HttpMethod.POST
                httpParams.addPart("message", this)
            }
            val locale = params.locale
            // The built URL always contains ?format=json, so locale is always appended with &.
            url += if (url.contains("?")) "&locale=$locale" else "?locale=$locale"
            // rating is added as a form part whenever it is non-null, whether or not a message
            // made the request a POST.
            params.rating?.apply {
                httpParams.addPart("rating", this)
            }
            params.appId?.apply {
                // Sets the inherited appId read below; when params.appId is null, the previous
                // field value is kept.
                this@Review.appId = this
            }
            // Both branches attach params.image under the part name source and differ only in the
            // response handler.
            listener?.let {
                HttpRequest.Builder(mContext, url, responseListener(it))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .cache(params.cache)
                        .method(method)
                        .params(httpParams)
                        .postImage("source", params.image)
                        .sslPinning(params.cert)
                        .build()
            } ?: run {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .cache(params.cache)
                        .method(method)
                        .params(httpParams)
                        .postImage("source", params.image)
                        .sslPinning(params.cert)
                        .build()
            }
        }
    }
}
