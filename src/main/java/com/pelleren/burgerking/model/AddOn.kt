/*
 * Gson model for one add-on. Each field is read from the JSON key in its annotation, and it stays
 * null when that key is absent.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class AddOn {
    @SerializedName("quantity")
    var quantity: Int? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("name_en")
    var nameEn: String? = null
    @SerializedName("priceperunit")
    var priceperunit: Int? = null
    @SerializedName("campaign_id")
    var campaign_id: Int? = null
    /**
     * Gson reads this from the JSON and does not compute it from quantity and priceperunit.
     */
    @SerializedName("total_amount")
    var totalAmount: Int? = null
}
