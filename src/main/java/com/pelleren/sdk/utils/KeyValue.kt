package com.pelleren.sdk.utils

/** One key and its value: a request part, a header, a query pair. */
data class KeyValue(val key: String, val value: String)
