/*
 * Reads or writes a user's buzz feed. Depending on which RequestHelpParams fields are set, it
 * lists the user's entries, fetches one entry, or posts a new message. params() places the
 * parameters on a new shared instance that callback then reads, so the calls must run in that
 * order.
 */
package com.pelleren.sdk.service.service.request_help

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.RequestHelpParams
import com.pelleren.sdk.service.service.BaseService

class RequestHelp : BaseService() {

  private var params: RequestHelpParams? = null

  companion object {
    private var instance = RequestHelp()
    fun instance(isNew: Boolean = false): RequestHelp {
      if (isNew) instance = RequestHelp()
      return instance
    }
  }

  fun params(params: RequestHelpParams): RequestHelp {
    instance(true).params = params
    return instance()
  }

  fun callback(mContext: Context? = null, listener: ResponseListener? = null) {
    return callback(mContext, listener, null, null)
  }

  fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
    return callback(mContext, null, listenerParse, service)
  }

  private fun callback(mContext: Context?, listener: ResponseListener?,
                       listenerParse: Response<*>?, service: Class<*>?) {
    if(null != instance().params){
      val params = instance().params!!

      val userId = params.userId
      val rowkey = params.rowKey
      // List URL. For example, userId '42' and rowKey 'r9' with no subUrl give rootUrl +
      // 'buzz/f-42/list?format=json&lastRowKey=r9'. A null or empty rowKey adds no marker.
      var url = "${params.rootUrl}${params.subUrl ?: "buzz/f-$userId/list"}?format=json${if (!rowkey.isNullOrEmpty()) "&lastRowKey=${params.rowKey}" else ""}"
      var method = HttpRequest.HttpMethod.GET
      val httpParams = HttpParams()

      // A buzzKey replaces the list URL entirely, so lastRowKey is dropped. rowKey is sent as
      // rowkey only when subUrl is non-empty.
      params.buzzKey?.let {
        url = "${params.rootUrl}${params.subUrl ?: "buzz/$it/"}?format=json${if (!params.subUrl.isNullOrEmpty()) "&rowkey=${params.rowKey}" else ""}"
      }

      // A message overrides both URLs above and switches to POST, so the order of precedence is
      // message, then buzzKey, then list.
      params.message?.let {
        url = "${params.rootUrl}${params.subUrl ?: "buzz/f-$userId/buzz?format=json"}"
        method = HttpRequest.HttpMethod.POST

        httpParams.addPart("message", it)
      }

      // A subUrl used for posting may carry no '?', and then the locale starts the query string.
      url += if (url.contains("?")) {
        "&locale=${params.locale}"
      } else {
        "?locale=${params.locale}"
      }

      params.appId?.let {
        setAppId(it)
      }

      // The same form parts and 'source' image are sent whichever response handler is chosen; a
      // non-null listener takes precedence over the parsing pair.
      if (listener != null) {
        HttpRequest.Builder(mContext, url, responseListener(listener))
            .tokenHeader(params.bzbsToken)
            .appId(getAppId())
            .cache(params.cache)
            .params(httpParams)
            .postImage("source", params.image)
            .method(method)
            .sslPinning(params.cert)
            .build()
      } else {
        HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
            .tokenHeader(params.bzbsToken)
            .appId(getAppId())
            .cache(params.cache)
            .params(httpParams)
            .postImage("source", params.image)
            .method(method)
            .sslPinning(params.cert)
            .build()
      }
    }
  }
}
