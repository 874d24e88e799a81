/*
 * Gson-mapped campaign entry of a Promotion, read from PascalCase keys, carrying points, prices,
 * link and image, and extending BaseCartItemModel.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * originalPrice and quantity are non-null Int, so they read 0 when absent; quantity has no
 * annotation and matches by field name.
 */
data class PromotionItem(@SerializedName("Id") var id : String? = "",
                         @SerializedName("Name") var name : String? = "",
                         @SerializedName("NameEN") var nameEN : String? = "",
                         @SerializedName("Points") var points : Int? = 0,
                         @SerializedName("OriginalPrice") var originalPrice : Int = 0,
                         @SerializedName("Price") var price : Int? = 0,
                         @SerializedName("Link") var link : String? = "",
                         @SerializedName("ImageUrl") var imageUrl : String? = "",
                         var quantity:Int = 0
) : BaseCartItemModel()
