package com.pelleren.sdk.action.model.market_place.list

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one campaign in a list (a menu item or a reward). The keys are those of
 * MarketDetailModel, which reads the same campaign in full.
 */
class MarketListModel {
    @SerializedName("ID")
    var ID: String = ""

    /** The same id, under the names that some callers read it by. */
    val iD: String?
        @JvmName("getIdOrNull") get() = ID

    @JvmName("getIdValue")
    fun getID(): String? = ID

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Type")
    var type: String? = null

    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null

    @SerializedName("PricePerUnit")
    var pricePerUnit: Double = 0.0

    @SerializedName("PointPerUnit")
    var pointPerUnit: Double = 0.0

    /** JSON text with the item's extra details (ExtraModel in the app). */
    @SerializedName("Extra")
    var extra: String? = null
}
