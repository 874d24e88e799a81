package com.pelleren.sdk.service.model

/**
 * The answer of one request: the body text, where it came from and the HTTP status (0 when the
 * request failed before an answer arrived).
 */
class BzbsResponse(
    @JvmField var result: String = "",
    var type: Type = Type.Network,
    var code: Int = 0
) {
    enum class Type { Network, Cache }

    fun getResult(): String = result
}
