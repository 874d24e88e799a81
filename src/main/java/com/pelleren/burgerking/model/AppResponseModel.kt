package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * A plain answer with a success flag; on failure code and message tell why.
 */
data class AppResponseModel(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
