/*
 * Maps a benefit's text, its English text and its image URL from JSON, and each defaults to an
 * empty string.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Benefits(
        @SerializedName("benefit")
        var benefit: String? = "",
        @SerializedName("benefit_en")
        var benefitEn: String? = "",
        @SerializedName("image_url")
        var imageUrl: String? = ""
)
