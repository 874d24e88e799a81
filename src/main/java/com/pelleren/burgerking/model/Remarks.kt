/*
 * Gson-mapped remark group holding an index, a header with English variant, and its Remark items;
 * every field starts null.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class Remarks {
    @SerializedName("index") var index: Int? = null
    @SerializedName("header") var header: String? = null
    @SerializedName("header_en") var headerEn: String? = null
    @SerializedName("items") var items: ArrayList<Remark>? = null
}
