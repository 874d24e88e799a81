/*
 * Models a JSON response with a success flag and an optional list of rewards, each with an id,
 * image URL and name. The companion parse method builds it from a JSON string through Gson.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class AppOrderFreeRewardModel {

    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("data")
    var data: ArrayList<Data>? = null

    data class Data(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("ImageUrl")
        var imageUrl: String,
        @SerializedName("Name")
        var name: String
    )

    companion object {
        fun parse(json: String): AppOrderFreeRewardModel =
            Gson().fromJson(json, AppOrderFreeRewardModel::class.java)
    }
}
