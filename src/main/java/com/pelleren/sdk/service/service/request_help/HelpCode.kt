/*
 * Sends a POST with no body parts to the profile/me/help endpoint, with the locale added as a
 * query value. params() stores BaseParams on a freshly created shared instance, and a callback
 * overload then builds the request from that instance, so params() must come first.
 */
package com.pelleren.sdk.service.service.request_help

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BaseParams
import com.pelleren.sdk.service.service.BaseService

class HelpCode : BaseService() {

  private var params: BaseParams? = null

  companion object {
    private var instance = HelpCode()
    fun instance(isNew: Boolean = false): HelpCode {
      if (isNew) instance = HelpCode()
      return instance
    }
  }

  fun params(params: BaseParams): HelpCode {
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
    // Returns without sending anything when params() was never called on the shared instance.
    if (null == instance().params) return
    val params = instance().params!!

    var url = "${params.rootUrl}profile/me/help"

    url += if (url.contains("?")) {
      "&locale=${params.locale}"
    } else {
      "?locale=${params.locale}"
    }

    // setAppId runs before getAppId() is read for the builder, so a given appId is the one passed
    // on.
    params.appId?.let { setAppId(it) }

    // A non-null ResponseListener takes precedence; otherwise the parsing Response and target
    // class are used, and the cache flag and certificate are passed through in both branches.
    if (listener != null) {
      HttpRequest.Builder(mContext, url, responseListener(listener))
          .tokenHeader(params.bzbsToken)
          .appId(getAppId())
          .cache(params.cache)
          .method(HttpRequest.HttpMethod.POST)
          .sslPinning(params.cert)
          .build()
    } else {
      HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service))
          .tokenHeader(params.bzbsToken)
          .appId(getAppId())
          .cache(params.cache)
          .method(HttpRequest.HttpMethod.POST)
          .sslPinning(params.cert)
          .build()
    }
  }
}
