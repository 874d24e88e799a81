/*
 * Turns a JSON redeem response into Kotlin objects through Gson. Each property is matched to its
 * JSON key by @SerializedName, so the payload's capitalized keys and the lowercase "buzzebees" and
 * "updated_points" keys map onto camelCase names. Callers pass the raw text to the companion parse
 * method, which fills the top-level class, its nested trace list and its points object in one
 * pass. Properties typed Any? accept any JSON shape, arriving as null, String, Double, Boolean, a
 * list or a map.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection rather than through this constructor, so the non-null
 * types are not enforced: a key absent from the JSON leaves its property null, zero or false.
 */
data class AppRedeemModel(
    @SerializedName("AgencyId")
    var agencyId: Int,
    @SerializedName("AgencyName")
    var agencyName: String,
    @SerializedName("buzzebees")
    var buzzebees: Buzzebees,
    @SerializedName("CampaignId")
    var campaignId: Int,
    @SerializedName("CampaignName")
    var campaignName: String,
    @SerializedName("CatId")
    var catId: Int,
    @SerializedName("CategoryDetail")
    var categoryDetail: String,
    @SerializedName("ConditionAlert")
    var conditionAlert: Any?,
    @SerializedName("ConvertPoints")
    var convertPoints: Any?,
    @SerializedName("ConvertPrice")
    var convertPrice: Any?,
    @SerializedName("CurrentDate")
    var currentDate: Int,
    @SerializedName("ExpireIn")
    var expireIn: Any?,
    @SerializedName("InterfaceDisplay")
    var interfaceDisplay: Any?,
    @SerializedName("IsConditionPass")
    var isConditionPass: Boolean,
    @SerializedName("IsNotAutoUse")
    var isNotAutoUse: Boolean,
    @SerializedName("ItemNumber")
    var itemNumber: Int,
    @SerializedName("MasterCampaignName")
    var masterCampaignName: Any?,
    @SerializedName("Name")
    var name: String,
    @SerializedName("NextRedeemDate")
    var nextRedeemDate: Any?,
    @SerializedName("NextRedeemDatePerCard")
    var nextRedeemDatePerCard: Any?,
    @SerializedName("PointPerUnit")
    var pointPerUnit: Double,
    @SerializedName("PointType")
    var pointType: Any?,
    @SerializedName("Points")
    var points: Int,
    @SerializedName("PricePerUnit")
    var pricePerUnit: Double,
    @SerializedName("PrivilegeMessage")
    var privilegeMessage: Any?,
    @SerializedName("PrivilegeMessageEN")
    var privilegeMessageEN: Any?,
    @SerializedName("PrivilegeMessageFormat")
    var privilegeMessageFormat: Any?,
    @SerializedName("Qty")
    var qty: Double,
    @SerializedName("RedeemCount")
    var redeemCount: Int,
    @SerializedName("RedeemCountPerCard")
    var redeemCountPerCard: Int,
    @SerializedName("RedeemDate")
    var redeemDate: Int,
    @SerializedName("RedeemKey")
    var redeemKey: String,
    @SerializedName("Serial")
    var serial: String,
    @SerializedName("updated_points")
    var updatedPoints: UpdatedPoints,
    @SerializedName("UseCount")
    var useCount: Int,
    @SerializedName("UseCountPerCard")
    var useCountPerCard: Int,
    @SerializedName("WalletCard")
    var walletCard: Any?
) {
    companion object {
        fun parse(json: String): AppRedeemModel {
            val gson = Gson()
            // Int properties take whole numbers up to 2147483647. A fractional value such as 1.5,
            // a larger value such as a 13-digit millisecond time, or malformed text makes fromJson
            // throw.
            return gson.fromJson<AppRedeemModel>(json, AppRedeemModel::class.java)
        }
    }

    data class Buzzebees(
        @SerializedName("traces")
        var traces: List<Trace>
    ) {
        /**
         * Gson builds each Trace from the List<Trace> type argument of traces, which it reads from
         * the field's declared type.
         */
        data class Trace(
            @SerializedName("Change")
            var change: Int,
            @SerializedName("Current")
            var current: Int,
            @SerializedName("CustomInfo")
            var customInfo: Any?,
            @SerializedName("Id")
            var id: String,
            @SerializedName("LineMessageSetting")
            var lineMessageSetting: Any?,
            @SerializedName("ObjectId")
            var objectId: Any?,
            @SerializedName("Points")
            var points: Int,
            @SerializedName("UserDescription")
            var userDescription: String,
            @SerializedName("UserLevel")
            var userLevel: Int,
            @SerializedName("ValueResetReason")
            var valueResetReason: Any?
        )
    }

    // time is an Int like the dates above, so the same whole-number range applies.
    data class UpdatedPoints(
        @SerializedName("points")
        var points: Int,
        @SerializedName("time")
        var time: Int
    )
}
