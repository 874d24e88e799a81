/*
 * Wraps a card-list reply, with data holding the cards and success holding the flag; parseObject
 * turns raw JSON into this wrapper.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CreditCardResponseModel(

    @field:SerializedName("data")
    val data: ArrayList<CreditCard>?,

    @field:SerializedName("success")
    val success: Boolean
){
    companion object {
        /**
         * Builds a fresh Gson on each call. The success property is a primitive boolean, so JSON
         * without that key parses as false.
         */
        fun parseObject(json: String): CreditCardResponseModel {
            return Gson().fromJson(json, CreditCardResponseModel::class.java)
        }
    }
}
