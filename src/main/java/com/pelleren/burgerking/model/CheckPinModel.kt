/*
 * Gson target for a response with data, success and message fields, each left null when its key is
 * absent.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class CheckPinModel(
        @SerializedName("data")
        val data: Data? = null,
        @SerializedName("success")
        val success: Boolean? = null,
        @SerializedName("message")
        val message: String? = null
)
