/*
 * Gson-mapped grouping of promo code discounts, promotions and conflicting promotions; each list
 * starts empty unless its key is present.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Promotions(@SerializedName("promocode_discount") var promocodeDiscount : List<PromocodeDiscount>? = emptyList(),
                      @SerializedName("promotion") var promotion : List<Promotion>? = emptyList(),
                      @SerializedName("conflict_promotion") var conflictPromotion : List<ConflictPromotion>? = emptyList()
)
