package com.pelleren.sdk.service.service

import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

enum class JSON_TYPE { Array, Object, Invalid }

/** The top-level JSON shape of the text; anything that is neither an object nor an array is Invalid. */
fun isJSONValid(json: String?): JSON_TYPE {
    if (json == null) return JSON_TYPE.Invalid
    try {
        JSONObject(json)
        return JSON_TYPE.Object
    } catch (_: Exception) {
    }
    try {
        JSONArray(json)
        return JSON_TYPE.Array
    } catch (_: Exception) {
    }
    return JSON_TYPE.Invalid
}

/** The Gson type List<clazz>, for parsing a JSON array into a list of one class. */
class ListOfJson<T>(private val clazz: Class<T>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
    override fun getRawType(): Type = List::class.java
    override fun getOwnerType(): Type? = null
}
