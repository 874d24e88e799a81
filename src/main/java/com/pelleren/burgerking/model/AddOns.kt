package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * A group of chosen add-ons in the cart remark JSON, in the same shape as Remarks.
 */
class AddOns {
    @SerializedName("index") var index: Int? = null
    @SerializedName("header") var header: String? = null
    @SerializedName("header_en") var headerEn: String? = null
    @SerializedName("items") var items: ArrayList<AddOn>? = null
}
