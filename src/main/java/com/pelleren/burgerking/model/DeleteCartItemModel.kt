/*
 * Holds the campaign and cart count from a cart-item deletion. Missing keys keep "" and 0.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class DeleteCartItemModel (

    @field:SerializedName("campaign")
    var campaign: String = "",

    @field:SerializedName("cart_count")
    var cartCount: Int = 0
)
