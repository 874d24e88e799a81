/*
 * Bundles header, config, maximum item and product fields decoded by Gson; every property is
 * nullable, and a key absent from the JSON yields null, even maximum_item.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Other (
        @SerializedName("header")
        var header: String?,
        @SerializedName("header_en")
        var headerEn: String?,
        @SerializedName("config")
        var config: String?,
        @SerializedName("maximum_item")
        var maximumItem: Int?,
        @SerializedName("product_id")
      var  product_id: String?,
        @SerializedName("product_name")
      var  product_name: String?
)
