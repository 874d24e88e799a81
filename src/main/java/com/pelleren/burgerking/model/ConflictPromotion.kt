/*
 * Gson model that pairs a type string with a list of conflicting strings.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class ConflictPromotion(
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("conflict")
        var conflict: List<String>? = listOf()
)
