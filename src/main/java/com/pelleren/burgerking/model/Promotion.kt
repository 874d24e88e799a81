/*
 * Gson-mapped promotion with snake_case keys, default and English name and condition texts, and a
 * nested list of PromotionItem campaigns.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson uses: absent keys
 * keep these defaults, explicit JSON nulls become null, and unannotated quantity matches by field
 * name.
 */
data class Promotion(
                     @SerializedName("type")
                     var type : String? = "",
                     @SerializedName("tier") var tier : String? = "",
                     @SerializedName("minimum_price") var minimumPrice : Int? = 0,
                     @SerializedName("category_id") var categoryId : String? = "",
                     @SerializedName("name") var name : String? = "",
                     @SerializedName("name_en") var nameEn : String? = "",
                     @SerializedName("condition") var condition : String? = "",
                     @SerializedName("condition_en") var conditionEn : String? = "",
                     @SerializedName("img_url") var imgUrl : String? = "",
                     @SerializedName("campaigns") var campaigns : List<PromotionItem>? = emptyList(),
                     @SerializedName("max_quantity") var maxQuantity : Int? = 0,
                     var quantity : Int = 0
)
