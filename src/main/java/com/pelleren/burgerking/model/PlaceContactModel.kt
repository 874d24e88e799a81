/*
 * Holds contact and mobile numbers that stay empty strings when their JSON keys are absent.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class PlaceContactModel {
    @SerializedName("contact_number")
    var contact_number: String? = ""
    @SerializedName("mobile_number")
    var mobile_number: String? = ""
}
