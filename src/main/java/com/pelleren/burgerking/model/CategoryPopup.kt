/*
 * Gson model for one popup entry: an id plus English and Thai text, mapped from numeric JSON keys.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class CategoryPopup(
        @SerializedName("1033")
        var eng: String? = "",
        @SerializedName("1054")
        var thai: String? = "",
        @SerializedName("id")
        var id: String? = ""
)
