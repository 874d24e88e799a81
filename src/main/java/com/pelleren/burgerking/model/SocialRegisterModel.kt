/*
 * Gson-named record of a social sign-up profile with its provider token and type.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * id, name and accessToken may be null; the other five fields must be non-null strings.
 */
data class SocialRegisterModel(
        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("first_name")
        var firstName: String,
        @SerializedName("last_name")
        var lastName: String,
        @SerializedName("email")
        var email: String,
        @SerializedName("gender")
        var gender: String,
        @SerializedName("accessToken")
        var accessToken: String?,
        @SerializedName("type")
        var type: String
) {
}
