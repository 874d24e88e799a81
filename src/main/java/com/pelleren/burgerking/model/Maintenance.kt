/*
 * Describes one maintenance entry as Gson reads it from JSON: nullable Long start and end times,
 * image and background URLs, and a text with _en and _th variants.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Maintenance(
    @SerializedName("end_date")
    val endDate: Long? = null,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("background_url_app")
    val backgroundUrlApp: String? = "",
    @SerializedName("start_date")
    val startDate: Long? = null,
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("text_en")
    val textEn: String? = "",
    @SerializedName("text_th")
    val textTh: String? = ""
)
