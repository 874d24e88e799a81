/*
 * Describes a promo code discount read from JSON, with a default and an English text for both the
 * name and the condition.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-argument constructor that Gson uses, so missing
 * keys keep "" or 0 while explicit JSON nulls become null.
 */
data class PromocodeDiscount(
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("batch_id")
        var batchId: Int? = 0,
        @SerializedName("channel")
        var channel: String? = "",
        @SerializedName("minimum_price")
        var minimumPrice: Int? = 0,
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("name_en")
        var nameEn: String? = "",
        @SerializedName("condition")
        var condition: String? = "", @SerializedName("condition_en")
        var conditionEn: String? = "", @SerializedName("img_url")
        var imgUrl: String? = "", @SerializedName("discount_type")
        var discountType: String? = "", @SerializedName("amount")
        var amount: Int? = 0
)
