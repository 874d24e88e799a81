/*
 * Gson fills these nullable properties from the delivery_contactnumber and omise_key keys; absent
 * keys leave them null.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class OmiseKeyModel(
    @SerializedName("delivery_contactnumber")
    val deliveryContactnumber: String?,
    @SerializedName("omise_key")
    val omiseKey: String?
)
