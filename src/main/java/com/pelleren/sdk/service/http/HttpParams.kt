package com.pelleren.sdk.service.http

import com.pelleren.sdk.utils.KeyValue

/**
 * The parameters of one request, in the order they are added; a key may repeat. GET sends them as
 * the query string, the other methods as the body. A null value is sent as an empty one.
 */
class HttpParams {
    val keyValueModels: ArrayList<KeyValue> = ArrayList()

    fun addPart(key: String, value: Any?): HttpParams {
        keyValueModels.add(KeyValue(key, value?.toString() ?: ""))
        return this
    }
}
