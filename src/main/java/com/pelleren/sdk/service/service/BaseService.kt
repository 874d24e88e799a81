/*
 * Sends HTTP requests and turns their JSON results into typed objects for service classes. execute
 * configures an HttpRequest.Builder with token, appId, method, params and SSL pinning, and wraps
 * either a plain ResponseListener or a typed Response. On the typed path, isJSONValid sorts the
 * result into an array, which goes to parseList, or an object, which goes to parseObject, both via
 * Gson. Any other result is delivered as null data. The ifNotNull helpers run a block only when
 * every argument is non-null.
 */
package com.pelleren.sdk.service.service

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson

open class BaseService {
    var listener: ResponseListener? = null
    var responseListener: Response<*>? = null
    /**
     * Passed to every builder that execute creates. It stays empty unless setAppId is called
     * first.
     */
    var appId: String = ""

    // Java-style accessors for the services that call them.
    @JvmName("appIdValue")
    fun getAppId(): String = appId

    @JvmName("applyAppId")
    fun setAppId(appId: String) { this.appId = appId }

    /**
     * Gson builds an instance of clazz, and the cast to T is unchecked, so the caller's T must
     * match clazz.
     */
    fun <T> parseObject(json: String, clazz: Class<*>): T {
        return Gson().fromJson(json, clazz) as T
    }

    fun <T> parseList(json: String, clazz: Class<T>): List<T> {
        return Gson().fromJson<List<T>>(json, ListOfJson(clazz))
    }

    /**
     * Forwards success and failure to the given listener; with a null listener both callbacks do
     * nothing. cache is not overridden here.
     */
    fun responseListener(listener: ResponseListener? = null): ResponseListener {
        return object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                listener?.onSuccessfully(response)
            }

            override fun onFailure(response: BzbsResponse?) {
                listener?.onFailure(response)
            }
        }
    }

    /**
     * Every callback returns early when service is null, so without a class the caller's Response
     * is never notified.
     */
    fun <T> responseGenericListener(
        listenerParse: Response<T>? = null,
        service: Class<*>? = null
    ): ResponseListener {
        return object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                if (service == null) return
                try {
                    when {
                        // A result such as "[...]" is parsed as a list of service, and "{...}" as
                        // a single object. Anything else, such as plain text, counts as a success
                        // with null data.
                        isJSONValid(response.result) == JSON_TYPE.Array -> listenerParse?.onSuccessfully(
                            response,
                            parseList(response.result, service) as T
                        )
                        isJSONValid(response.result) == JSON_TYPE.Object -> listenerParse?.onSuccessfully(
                            response,
                            parseObject<T>(response.result, service)
                        )
                        else -> {
                            listenerParse?.onSuccessfully(response, null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listenerParse?.onFailure(response)
                }
            }

            override fun onFailure(response: BzbsResponse?) {
                if (service == null) return
                listenerParse?.onFailure(response)
            }

            override fun cache(response: String?) {
                if (service == null) return
                // The cached string is passed on unparsed.
                listenerParse?.cache(response)
            }
        }
    }

    /**
     * Applies the same dispatch to a response already in hand. A null response leads to
     * onFailure(null).
     */
    fun <T> responseGeneric(
        response: BzbsResponse?,
        listenerParse: Response<T>? = null,
        service: Class<*>? = null
    ) {
        response?.let { res ->
            if (service == null) return
            try {
                when {
                    isJSONValid(res.result) == JSON_TYPE.Array -> listenerParse?.onSuccessfully(
                        res,
                        parseList(res.result, service) as T
                    )
                    isJSONValid(res.result) == JSON_TYPE.Object -> listenerParse?.onSuccessfully(
                        res,
                        parseObject<T>(res.result, service)
                    )
                    else -> {
                        listenerParse?.onSuccessfully(res, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listenerParse?.onFailure(res)
            }
        } ?: listenerParse?.onFailure(response)
    }

    /**
     * Passes the values in their non-null types only when all are non-null; otherwise the block is
     * skipped silently. The three-, four- and five-argument overloads below follow the same rule.
     */
    inline fun <T1 : Any, T2 : Any> ifNotNull(
        value1: T1?,
        value2: T2?,
        bothNotNull: (T1, T2) -> Unit
    ) {
        if (value1 != null && value2 != null) {
            bothNotNull(value1, value2)
        }
    }

    inline fun <T1 : Any, T2 : Any, T3 : Any> ifNotNull(
        value1: T1?,
        value2: T2?,
        value3: T3?,
        bothNotNull: (T1, T2, T3) -> Unit
    ) {
        if (value1 != null && value2 != null && value3 != null) {
            bothNotNull(value1, value2, value3)
        }
    }

    inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> ifNotNull(
        value1: T1?,
        value2: T2?,
        value3: T3?,
        value4: T4?,
        bothNotNull: (T1, T2, T3, T4) -> Unit
    ) {
        if (value1 != null && value2 != null && value3 != null && value4 != null) {
            bothNotNull(value1, value2, value3, value4)
        }
    }

    inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any> ifNotNull(
        value1: T1?,
        value2: T2?,
        value3: T3?,
        value4: T4?,
        value5: T5?,
        bothNotNull: (T1, T2, T3, T4, T5) -> Unit
    ) {
        if (value1 != null && value2 != null && value3 != null && value4 != null && value5 != null) {
            bothNotNull(value1, value2, value3, value4, value5)
        }
    }

    /**
     * A non-null listener takes precedence, and listenerParse and service are then ignored. cert
     * defaults to false here and is handed to sslPinning.
     */
    fun execute(
        mContext: Context? = null,
        url: String,
        token: String? = null,
        cert: Boolean = false,
        listener: ResponseListener? = null,
        listenerParse: Response<*>? = null,
        service: Class<*>? = null,
        params: HttpParams? = null,
        method: HttpRequest.HttpMethod
    ) {
        if (listener != null) HttpRequest.Builder(mContext, url, responseListener(listener)).tokenHeader(token).appId(appId).method(method).params(params).sslPinning(cert).build()
        else HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse, service)).tokenHeader(token).appId(appId).method(method).params(params).sslPinning(cert).build()
    }
}
