package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * One ingredient of a menu item. selected starts true (the ingredient is kept); the user unticks
 * it to remove it, and only unticked ones are sent in the cart remarks.
 */
class Remark {
    @SerializedName("id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("name_en") var nameEn: String? = null
    @SerializedName("image_url") var imageUrl: String? = null
    @SerializedName("selected") var selected: Boolean = true
}
