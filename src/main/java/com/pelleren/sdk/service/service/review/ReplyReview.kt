/*
 * Reads or posts comments for buzzKey. params() puts ReplyReviewParams on a new shared instance,
 * and callback() reads them back from that instance to build one request. Without a subUrl the
 * path is buzz/{buzzKey}/comments; with one, buzzKey and campaignId become rowkey and campaignId
 * query values. A non-null message turns the GET into a POST. A set rowKey adds lastRowKey for
 * paging.
 */
package com.pelleren.sdk.service.service.review

import android.content.Context
import android.text.TextUtils
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ReplyReviewParams
import com.pelleren.sdk.service.service.BaseService

class ReplyReview : BaseService() {

    companion object {
        private var instance: ReplyReview = ReplyReview()

        fun instance(isNew: Boolean = false): ReplyReview {
            if (isNew) {
                instance = ReplyReview()
            }
            return instance
        }
    }

    private var params: ReplyReviewParams? = null
    fun params(params: ReplyReviewParams): ReplyReview {
        // Replaces the shared instance, so callback must be invoked after this call to use these
        // params.
        ReplyReview.instance(true).params = params
        return ReplyReview.instance()
    }

    fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
        callback(mContext, listener, null, null)
    }

    fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
        callback(mContext, null, listenerParse, service)
    }

    private fun callback(mContext: Context? = null, listener: ResponseListener? = null,
                        listenerParse: Response<*>? = null, service: Class<*>? = null) {
        // Example without subUrl: buzzKey b1 and rowKey r9 give rootUrl +
        // buzz/b1/comments?format=json&lastRowKey=r9, and locale is appended next; nothing is sent
        // if params are unset.
        ReplyReview.instance().params?.let { params ->
            var url = if (TextUtils.isEmpty(params.subUrl)) {
                "${params.rootUrl}buzz/${params.buzzKey}/comments?format=json${if (TextUtils.isEmpty(params.rowKey)) "" else "&lastRowKey=${params.rowKey}"}"
            } else {
                "${params.rootUrl}${params.subUrl}?format=json&rowkey=${params.buzzKey}&campaignId=${params.campaignId}${if (TextUtils.isEmpty(params.rowKey)) "" else "&lastRowKey=${params.rowKey}"}"
            }
            // GET is the default; it becomes POST when message is non-null, even if the message is
            // empty.
            var method = HttpRequest.HttpMethod.GET
            val httpParams = HttpParams()
            params.message?.apply {
                method = HttpRequest.HttpMethod.POST
                httpParams.addPart("message", this)
            }
            val locale = params.locale
            // Both URL forms already contain ?format=json, so locale is always appended with &.
            url += if (url.contains("?")) "&locale=$locale" else "?locale=$locale"
            params.appId?.apply {
                // Copies appId into the inherited field read by appId(appId) below; when
                // params.appId is null, that field keeps whatever value it already had.
                this@ReplyReview.appId = this
            }
            // A plain listener takes precedence; otherwise responseGenericListener wraps
            // listenerParse and service.
            listener?.let {
                HttpRequest.Builder(mContext, url, responseListener(it))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .cache(params.cache)
                        .params(httpParams)
                        .method(method)
                        .sslPinning(params.cert)
                        .build()
            } ?: run {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
                        .tokenHeader(params.bzbsToken)
                        .appId(appId)
                        .cache(params.cache)
                        .params(httpParams)
                        .method(method)
                        .sslPinning(params.cert)
                        .build()
            }
        }
    }
}
