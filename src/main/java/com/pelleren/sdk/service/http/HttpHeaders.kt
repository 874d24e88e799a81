package com.pelleren.sdk.service.http

import com.pelleren.sdk.utils.KeyValue

/**
 * Extra request headers, sent besides Authorization and App-Id.
 */
class HttpHeaders {
    val keyValueModels: ArrayList<KeyValue> = ArrayList()

    fun addPart(key: String, value: Any?): HttpHeaders {
        keyValueModels.add(KeyValue(key, value?.toString() ?: ""))
        return this
    }
}
