package com.pelleren.sdk.action.model.market_place.detail

import com.google.gson.annotations.SerializedName

/** One style of a campaign (a colour, or a sub-menu with its own campaign), and its sizes. */
class Style {
    @SerializedName("Name")
    var name: String? = null

    @SerializedName("NameEn")
    var nameEn: String? = null

    @SerializedName("Value")
    var value: String? = null

    @SerializedName("CampaignId")
    var campaignId: String? = null

    @SerializedName("Price")
    var price: Int = 0

    @SerializedName("SubItems")
    var subitems: List<SubItem>? = null
}
