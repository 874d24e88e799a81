package com.pelleren.sdk.action.presenter.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelleren.sdk.service.model.BzbsResponse

/** Hands a cached answer (the text a request's cache() callback gets) to a presenter's view. */
object ActionCommon {
    /** The cached text as a response of type Cache; nothing happens for null. */
    fun responseResult(response: String?, callback: (BzbsResponse) -> Unit) {
        if (response != null) callback(BzbsResponse(response, BzbsResponse.Type.Cache))
    }

    /** The cached text parsed into T; null when it is null or does not parse. */
    @JvmName("responseResultOf")
    inline fun <reified T> responseResult(response: String?, callback: (T?) -> Unit) {
        val result: T? = if (response == null) null else try {
            Gson().fromJson<T>(response, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
        callback(result)
    }
}
