/*
 * Loads or posts comments on one buzz entry. With no message it sends a GET for the comment list;
 * with a message it sends a POST carrying that text. params() puts ReplyRequestHelpParams on a new
 * shared instance, and callback builds the URL and request from it, so params() must be called
 * first.
 */
package com.pelleren.sdk.service.service.request_help

import android.content.Context
import android.text.TextUtils
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ReplyRequestHelpParams
import com.pelleren.sdk.service.service.BaseService

class ReplyRequestHelp : BaseService() {

  private var params: ReplyRequestHelpParams? = null

  companion object {
    private var instance = ReplyRequestHelp()
    fun instance(isNew: Boolean = false): ReplyRequestHelp {
      if (isNew) instance = ReplyRequestHelp()
      return instance
    }
  }

  fun params(params: ReplyRequestHelpParams): ReplyRequestHelp {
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

      // Default GET URL is subUrl, or buzz/<keyBuzz>, followed by /comments?format=json. For
      // example, keyBuzz 'abc' gives rootUrl + 'buzz/abc/comments?format=json'.
      var url = "${params.rootUrl}${params.subUrl ?: "buzz/${params.keyBuzz}"}/comments?format=json"

      var method = HttpRequest.HttpMethod.GET
      val httpParams = HttpParams()

      if(params.message != null) {
        // For a post, a given subUrl is used as-is, without the /comments suffix or the format
        // query, so later query values must check for '?'.
        url = "${params.rootUrl}${params.subUrl ?: "buzz/${params.keyBuzz}/comments?format=json"}"
        method = HttpRequest.HttpMethod.POST

        httpParams.addPart("message", params.message!!)
      }

      // With a custom subUrl, the buzz key is sent as the rowkey query value instead of in the
      // path.
      if(!TextUtils.isEmpty(params.subUrl))
        url +=  if (url.contains("?")) "&rowkey=${params.keyBuzz}" else "?rowkey=${params.keyBuzz}"

      // Paging marker; it is appended with '&', which relies on a '?' already being present.
      params.rowKey?.let {
        url +=  "&lastRowKey=${params.rowKey}"
      }

      // For example, subUrl null, keyBuzz 'abc', rowKey 'r1' and locale 'en' end as rootUrl +
      // 'buzz/abc/comments?format=json&lastRowKey=r1&locale=en'.
      url +=  if (url.contains("?")) "&locale=${params.locale}" else "?locale=${params.locale}"

      params.appId?.let {
        setAppId(it)
      }

      // Both branches attach the same body parts and the 'source' image; only the response handler
      // differs.
      if (listener != null) {
        HttpRequest.Builder(mContext, url, responseListener(listener))
            .tokenHeader(params.bzbsToken)
            .appId(getAppId())
            .cache(params.cache)
            .method(method)
            .params(httpParams)
            .postImage("source", params.image)
            .sslPinning(params.cert)
            .build()
      } else {
        HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
            .tokenHeader(params.bzbsToken)
            .appId(getAppId())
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
