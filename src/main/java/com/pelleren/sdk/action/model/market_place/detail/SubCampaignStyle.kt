package com.pelleren.sdk.action.model.market_place.detail

import com.google.gson.annotations.SerializedName

/** The options a campaign comes in: its styles (colours or sub-menus), each with its sizes. */
class SubCampaignStyle {
    @SerializedName("Styles")
    var styles: List<Style>? = null
}
