/*
 * Gson-mapped campaign record. Name_EN and NameEn fill separate fields, and the lowercase name and
 * name_en keys fill the ingd fields.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for absent keys.
 */
open class SideCampaign(
        @SerializedName("CampaignId") var campaignId: Int = 0,
        @SerializedName("Name") var name: String = "",
        @SerializedName("Name_EN") var nameEN: String = "",
        @SerializedName("NameEn") var nameEn: String = "",
        @SerializedName("PricePerUnit") var pricePerUnit: Int = 0,
        @SerializedName("Quantity") var quantity: Int = 0,
        @SerializedName("RefCode") var refCode: String = "",
        @SerializedName("Type") var type: String = "",
        @SerializedName("name") var ingd_name: String = "",
        @SerializedName("name_en") var ingd_nameEN: String = "")
