package com.pelleren.sdk.action.model.cart

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The answer of the cart calls (count, add, reorder): the number of items in the cart. */
class CartModel {
    @SerializedName("cart_count")
    var cartCount: Long = 0

    companion object {
        @JvmStatic
        fun parse(json: String): CartModel? = Gson().fromJson(json, CartModel::class.java)
    }
}
