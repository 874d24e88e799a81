/*
 * Holds the JSON fields of a Facebook user profile for registration. Gson does not enforce Kotlin
 * non-null types, so a missing key leaves null.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class FacebookRegisterModel(

    @SerializedName("id")
    var id : String,

    @SerializedName("name")
    var name : String,

    @SerializedName("first_name")
    var firstName : String,

    @SerializedName("last_name")
    var lastName : String,

    @SerializedName("email")
    var email : String,

    @SerializedName("gender")
    var gender : String
)
