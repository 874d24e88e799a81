@file:JvmName("JsonUtils")

package com.pelleren.sdk.service.utils

import com.google.gson.Gson

/** The object as Gson JSON; null gives "null". */
fun Any?.json(): String = Gson().toJson(this)

@JvmName("toJson")
fun json(model: Any?): String = model.json()
