/*
 * Sends a configurable request to an endpoint described by ModuleParams, using the HTTP method the
 * caller picks, which is GET by default. params installs a fresh shared instance that holds the
 * settings. Either callback overload then reaches the private callback, which reads the shared
 * params and builds the URL and body parts. It then sends the result to a raw or a typed listener.
 */
package com.pelleren.sdk.service.service.module

import android.content.Context
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.ModuleParams
import com.pelleren.sdk.service.service.BaseService

class Module : BaseService() {
    companion object {
        private var instance = Module()

        fun instance(isNew: Boolean = false): Module {
            if (isNew) {
                instance = Module()
            }
            return instance
        }
    }

    private var params: ModuleParams? = null

    fun params(params: ModuleParams): Module {
        Companion.instance(true).params = params
        return Companion.instance()
    }

    fun callback(
        mContext: Context? = null,
        listener: ResponseListener? = null,
        method: HttpRequest.HttpMethod = HttpRequest.HttpMethod.GET
    ) {
        callback(mContext, listener, null, null, method)
    }

    fun <T> callback(
        mContext: Context? = null,
        listenerParse: Response<T>,
        service: Class<*>,
        method: HttpRequest.HttpMethod = HttpRequest.HttpMethod.GET
    ) {
        callback(mContext, null, listenerParse, service, method)
    }

    private fun callback(
        mContext: Context?,
        listener: ResponseListener?,
        listenerParse: Response<*>?,
        service: Class<*>?,
        method: HttpRequest.HttpMethod
    ) {
        // With no params set, the block is skipped and no request is built.
        Companion.instance().params?.apply {
            val p = params
            var url = rootUrl + urlPath
            // The locale joins an existing query with & or starts a new one with ?: path a/b?x=1
            // becomes a/b?x=1&locale=en, and path a/b becomes a/b?locale=en.
            url = if (url.contains("?")) "${url}&locale=${locale}" else "${url}?locale=${locale}"
            appId?.let {
                setAppId(it)
            }
            // bzbsToken wins when set; walletToken is the fallback.
            val token = if (bzbsToken == null) walletToken else bzbsToken
            listener?.let {
                HttpRequest.Builder(mContext, url, responseListener(it))
                    .tokenHeader(token)
                    .appId(this@Module.appId)
                    .params(p)
                    .jsonBody(jsonBody)
                    .postImage(imageFile?.first, imageFile?.second)
                    .MultipartFormData(multipartFiles)
                    .method(method)
                    .sslPinning(cert)
                    .build()
            } ?: HttpRequest.Builder(
                mContext,
                url,
                responseGenericListener(listenerParse, service)
            )
                .tokenHeader(token)
                .appId(this@Module.appId)
                .params(p)
                .jsonBody(jsonBody)
                .postImage(imageFile?.first, imageFile?.second)
                .MultipartFormData(multipartFiles)
                .method(method)
                .sslPinning(cert)
                .build()
        }
    }
}
