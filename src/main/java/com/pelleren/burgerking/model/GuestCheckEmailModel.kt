/*
 * Parses a guest email-check response into privacy, marketing and terms flags, a registered
 * boolean and contact details.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class GuestCheckEmailModel {

    /**
     * Field initializers hold for keys absent from the JSON, because Gson builds through the
     * no-arg constructor.
     */
    @SerializedName("DataPrivacy")
    var dataPrivacy:Int = 0

    @SerializedName("MarketingOption")
    var marketingOption:Int = 0

    @SerializedName("Registered")
    var registered:Boolean = false

    @SerializedName("TermAndCondition")
    var termAndCondition:Int = 0

    @SerializedName("ContactNumber")
    var contactNumber:String = ""

    @SerializedName("Email")
    var email:String = ""

    @SerializedName("Name")
    var name:String = ""


    /**
     * Returns a new parsed instance and leaves the receiver unchanged, so the caller must use the
     * result.
     */
    fun parse(json:String): GuestCheckEmailModel {
        return Gson().fromJson(json,GuestCheckEmailModel::class.java)
    }
}
