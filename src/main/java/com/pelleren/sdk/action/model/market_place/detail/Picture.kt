package com.pelleren.sdk.action.model.market_place.detail

import com.google.gson.annotations.SerializedName

/** One picture of a campaign's gallery. */
class Picture {
    @SerializedName("ID")
    var id: String? = null

    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null
}
