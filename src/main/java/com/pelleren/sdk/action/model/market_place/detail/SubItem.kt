package com.pelleren.sdk.action.model.market_place.detail

import com.google.gson.annotations.SerializedName

/** One size of a style. */
class SubItem {
    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Value")
    var value: String? = null
}
