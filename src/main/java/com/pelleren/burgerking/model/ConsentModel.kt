/*
 * Maps three consent JSON keys onto strings, and parse uses Gson to build a new ConsentModel from
 * text.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class ConsentModel {
    @SerializedName("DataPrivacy")
    var dataPrivacy: String = ""

    @SerializedName("MarketingOption")
    var marketingOption: String = ""

    @SerializedName("TermAndCondition")
    var termAndCondition: String = ""

    /**
     * Returns a new object and leaves the receiver unchanged, and malformed JSON throws
     * JsonSyntaxException.
     */
    fun parse(json: String): ConsentModel {
        val gson = Gson()
        return gson.fromJson(json, ConsentModel::class.java)
    }
}
