/*
 * Extends ProfileModel with a Title field, and parses either one profile or a list of profiles
 * from JSON through Gson.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.profile.ProfileModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class AppProfileModel(
    @SerializedName("Title")
    var title: String
): ProfileModel(){
    companion object {
        fun parseList(json: String): ArrayList<AppProfileModel> {
            // The TypeToken keeps the element type that erasure would drop, so the list items
            // deserialize as AppProfileModel.
            val listType = object : TypeToken<ArrayList<AppProfileModel>>() {}.type
            return Gson().fromJson(json, listType)
        }

        fun parseObj(json: String): AppProfileModel =
            Gson().fromJson(json, AppProfileModel::class.java)
    }

}
