/*
 * Maps a JSON document, whose top-level "buzzebees" object holds badges, a description, a points
 * total, point traces and updated points, onto nested data classes through Gson key annotations.
 * Each parse method builds a new Gson and reads one string into the whole model, one badge or a
 * badge list, with no shared state. The methods are members of the outer class, so a caller needs
 * an instance first, which the all-default constructor allows, e.g.
 * AppBuzzebeesModel().parse(json).
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The null default means a document without "buzzebees" parses to a model whose buzzebees is null
 * instead of failing.
 */
data class AppBuzzebeesModel(@SerializedName("buzzebees") var buzzebees: Buzzebees? = null) {
    /**
     * Without a no-argument constructor, Gson sets these fields by reflection, so a key missing
     * from the JSON can leave a non-null-typed field such as badges or description holding null.
     */
    data class Buzzebees(@SerializedName("badges") var badges: java.util.ArrayList<Badge>,
                         @SerializedName("description") var description: String,
                         @SerializedName("points") var points: Int,
                         @SerializedName("traces") var traces: java.util.ArrayList<Trace>,
                         @SerializedName("updated_points") var updatedPoints: UpdatedPoints) {
        /**
         * Keys here are capitalised, unlike those of Buzzebees, and Gson matches them exactly.
         * Each Any? field gets what Gson builds for the JSON value: null, String, Boolean, Double
         * for any number, a list or a map.
         */
        data class Trace(@SerializedName("Change") var change: Int,
                         @SerializedName("Current") var current: Int,
                         @SerializedName("CustomInfo") var customInfo: Any?,
                         @SerializedName("Id") var id: String,
                         @SerializedName("LineMessageSetting") var lineMessageSetting: Any?,
                         @SerializedName("ObjectId") var objectId: Any?,
                         @SerializedName("Points") var points: Int,
                         @SerializedName("UserDescription") var userDescription: String,
                         @SerializedName("UserLevel") var userLevel: Int,
                         @SerializedName("ValueResetReason") var valueResetReason: String)
        /**
         * Because time is an Int, a JSON value with a fraction, e.g. 1.5, fails parsing rather
         * than being truncated.
         */
        data class UpdatedPoints(@SerializedName("points") var points: Int, @SerializedName("time") var time: Int)
        /**
         * A badge without an "auto_redeem" object keeps null in autoRedeem.
         */
        data class Badge(@SerializedName("auto_redeem") var autoRedeem: AutoRedeem?,
                         @SerializedName("CustomInfo") var customInfo: Any?,
                         @SerializedName("description") var description: Any?,
                         @SerializedName("error") var error: Any?,
                         @SerializedName("fb_description") var fbDescription: Any?,
                         @SerializedName("id") var id: String,
                         @SerializedName("Id") var historyId: String,
                         @SerializedName("IsSkipNextNoti") var isSkipNextNoti: Boolean,
                         @SerializedName("IsSkipNoti") var isSkipNoti: Boolean,
                         @SerializedName("level") var level: Int,
                         @SerializedName("LineMessageSetting") var lineMessageSetting: Any?,
                         @SerializedName("name") var name: String,
                         @SerializedName("points") var points: Int,
                         @SerializedName("unlocked_by_others") var unlockedByOthers: Boolean,
                         @SerializedName("UserLevel") var userLevel: Int) {

            // PointPerUnit, PricePerUnit and Qty are Double and accept values like 2.5. CampaignId
            // and CampaignName are nullable and hold null when the JSON has null for them.
            data class AutoRedeem(@SerializedName("AgencyId") var agencyId: Int,
                                  @SerializedName("AgencyName") var agencyName: String,
                                  @SerializedName("CampaignId") var campaignId: Int?,
                                  @SerializedName("CampaignName") var campaignName: String?,
                                  @SerializedName("CatId") var catId: Int,
                                  @SerializedName("CategoryDetail") var categoryDetail: String,
                                  @SerializedName("ConditionAlert") var conditionAlert: Any?,
                                  @SerializedName("ConvertPoints") var convertPoints: Any?,
                                  @SerializedName("ConvertPrice") var convertPrice: Any?,
                                  @SerializedName("CurrentDate") var currentDate: Int,
                                  @SerializedName("ExpireIn") var expireIn: Any?,
                                  @SerializedName("InterfaceDisplay") var interfaceDisplay: Any?,
                                  @SerializedName("IsConditionPass") var isConditionPass: Boolean,
                                  @SerializedName("IsNotAutoUse") var isNotAutoUse: Boolean,
                                  @SerializedName("ItemNumber") var itemNumber: Int,
                                  @SerializedName("MasterCampaignName") var masterCampaignName: Any?,
                                  @SerializedName("Name") var name: String,
                                  @SerializedName("NextRedeemDate") var nextRedeemDate: Any?,
                                  @SerializedName("NextRedeemDatePerCard") var nextRedeemDatePerCard: Any?,
                                  @SerializedName("PointPerUnit") var pointPerUnit: Double,
                                  @SerializedName("PointType") var pointType: Any?,
                                  @SerializedName("PricePerUnit") var pricePerUnit: Double,
                                  @SerializedName("PrivilegeMessage") var privilegeMessage: Any?,
                                  @SerializedName("PrivilegeMessageEN") var privilegeMessageEN: Any?,
                                  @SerializedName("PrivilegeMessageFormat") var privilegeMessageFormat: Any?,
                                  @SerializedName("Qty") var qty: Double,
                                  @SerializedName("RedeemCount") var redeemCount: Int,
                                  @SerializedName("RedeemCountPerCard") var redeemCountPerCard: Int,
                                  @SerializedName("RedeemDate") var redeemDate: Int,
                                  @SerializedName("RedeemKey") var redeemKey: String,
                                  @SerializedName("Serial") var serial: String,
                                  @SerializedName("UseCount") var useCount: Int,
                                  @SerializedName("UseCountPerCard") var useCountPerCard: Int,
                                  @SerializedName("WalletCard") var walletCard: Any?)
        }
    }

    /**
     * Expects the JSON of a single badge, not the whole document. The class literal is enough here
     * because Badge is not generic.
     */
    fun parseBadge(json: String): AppBuzzebeesModel.Buzzebees.Badge {
        return Gson().fromJson(json, AppBuzzebeesModel.Buzzebees.Badge::class.java)
    }

    fun parseBadges(json: String): ArrayList<AppBuzzebeesModel.Buzzebees.Badge> {
        // The anonymous TypeToken subclass keeps Badge as the element type at runtime. With
        // ArrayList::class.java alone, erasure would make Gson fill the list with maps.
        val type = object : TypeToken<ArrayList<AppBuzzebeesModel.Buzzebees.Badge>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Expects the full document with "buzzebees" at top level. Malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    fun parse(json: String): AppBuzzebeesModel {
        return Gson().fromJson(json, AppBuzzebeesModel::class.java)
    }
}
