/*
 * Holds a JSON reply with an optional OmiseKeyModel and a success flag; parseObject builds it from
 * a raw string using Gson.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class OmiseResponseModel (
        @SerializedName("data") val data : OmiseKeyModel?,
        @SerializedName("success") val success : Boolean = false
){

    companion object {
        fun parseObject(json: String): OmiseResponseModel {
            return Gson().fromJson(json, OmiseResponseModel::class.java)
        }
    }
}
