/*
 * Holds the category popup list read from JSON, and parseObject builds it with Gson.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

class CategoryConfigModel(
        @SerializedName("categoryPopup")
        var categoryPopup: List<CategoryPopup>? = listOf()
) {
    companion object {
        fun parseObject(json: String): CategoryConfigModel {
            return try {
                Gson().fromJson(json, CategoryConfigModel::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON gives an empty model instead of an exception.
                CategoryConfigModel()
            }
        }
    }
}
