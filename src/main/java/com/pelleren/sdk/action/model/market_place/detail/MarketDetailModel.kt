/*
 * Holds the detail of a single marketplace item, bound to JSON through Gson, with each property
 * tied to one wire key by @SerializedName. Data enters only through the companion's parseList or
 * parseObj, which build instances from a JSON string with a fresh Gson each time, so no parser
 * state is shared between calls. Each property starts with a default that remains when its key is
 * absent. A few nullable properties have getters that replace null with a fallback. The class is
 * open, so subclasses inherit the whole field set and the same mapping.
 */
package com.pelleren.sdk.action.model.market_place.detail

import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson creates instances through the implicit no-arg constructor, which runs every initializer
 * below, so a key missing from the payload leaves that property at its default ("", 0, false or
 * null) instead of failing.
 */
open class MarketDetailModel {
    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Discount")
    var discount: String = ""

    @SerializedName("PricePerUnit")
    var pricePerUnit: String = ""

    @SerializedName("OriginalPrice")
    var originalPrice: String = ""

    // Falls back to "use" when the server sends no point type
    @SerializedName("PointType")
    var pointType: String? = ""
        get() {
            // The returned value is chosen by an emptiness check on the stored field, so the
            // backing field keeps whatever was set. For example, null gives "use", "" gives "use",
            // and "earn" gives "earn". The declared type stays String?, but this getter never
            // returns null.
            return if (field.isNullOrEmpty()) "use" else field
        }

    @SerializedName("IsRedeem")
    var isRedeem: Boolean = false

    /**
     * Stored as Double, so a fractional JSON number such as 1.5 is kept exactly, unlike the Int
     * counters further down.
     */
    @SerializedName("PointPerUnit")
    var pointPerUnit: Double = 0.0

    @SerializedName("UseCount")
    var useCount: String = ""

    @SerializedName("Redeems")
    var redeem: String = ""

    @SerializedName("AgencyName")
    var agencyName: String = ""

    @SerializedName("AgencyID")
    var agencyID: String = ""

    @SerializedName("AgencyLogoUrl")
    var agencyLogoUrl: String = ""

    @SerializedName("AgencyTel")
    var agencyTel: String = ""

    @SerializedName("AgencyAddress")
    var agencyAddress: String = ""

    @SerializedName("AgencyFAX")
    var agencyFAX: String = ""

    @SerializedName("AgencyEmail")
    var agencyEmail: String = ""

    /**
     * Read from a JSON number. A numeric string also parses, but non-numeric text makes the whole
     * parse throw JsonSyntaxException.
     */
    @SerializedName("MinutesValidAfterUsed")
    var minutesValidAfterUsed: Long = 0L

    /**
     * Kept as a raw string and not parsed here. Unlike most string fields, it stays null when the
     * key is absent, so readers must handle null.
     */
    @SerializedName("DeliveryJson")
    var deliveryJson: String? = null

    @SerializedName("RedeemMedia")
    var redeemMedia: String = ""

    @SerializedName("SendPullNotifications")
    var isSendPullNotification: Boolean = false

    /**
     * An Int field, so a JSON value with a fraction such as 2.5 makes Gson throw rather than
     * truncate. This is a separate key from "Qty", which fills qty.
     */
    @SerializedName("Quantity")
    var quantity: Int = 0

    @SerializedName("UserPackagePrices")
    var userPackagePrice: Int = 0

    @SerializedName("ItemCountSold")
    var itemCountSold: Int = 0

    @SerializedName("HasCrossApp")
    var isHasCrossApp: Boolean = false

    @SerializedName("IsRequireUniqueSerial")
    var isIsRequireUniqueSerial: Boolean = false

    @SerializedName("Condition")
    var condition: String = ""

    /**
     * Stays null when "SubCampaigns" is missing. An empty JSON array gives an empty list instead,
     * so callers must tell the two apart.
     */
    @SerializedName("SubCampaigns")
    var subCampaign: ArrayList<SubCampaign>? = null

    @SerializedName("SubCampaignStyles")
    var subCampaignStyle: SubCampaignStyle? = null

    @SerializedName("UserSummaryPrices")
    var userSummaryPrice: Double = 0.0

    @SerializedName("UserProfileScore")
    var userProfileScore: String = ""

    @SerializedName("IsCheckUserCampaignPermission")
    var isCheckUserCampaignPermission: String = ""

    @SerializedName("RefPTTAgencyID")
    var refPTTAgencyID: String = ""

    @SerializedName("FanPageId")
    var fanPageId: String = ""

    @SerializedName("Type")
    var type: String = ""

    @SerializedName("Location")
    var location: String = ""

    @SerializedName("CrossAppCampaignId")
    var crossAppCampaignId: String = ""

    @SerializedName("ConditionAlert")
    var conditionAlert: String = ""

    @SerializedName("ID")
    var id: String = ""

    @SerializedName("ConditionAlertId")
    var conditionAlertId: String = ""

    @SerializedName("IsFavourite")
    var isFavourite: String = ""

    @SerializedName("Buzz")
    var buzz: String = ""

    @SerializedName("PeopleLike")
    var peopleLike: Int = 0

    @SerializedName("IsRequirePoints")
    var isRequirePoint: Boolean = false

    @SerializedName("CreateBy")
    var createBy: String = ""

    @SerializedName("RedeemMostPerCard")
    var redeemMostPerCard: Int = 0

    @SerializedName("RedeemMostPerPerson")
    var redeemMostPerPerson: Int = 0

    /**
     * Gson parses each element into a MarketListModel using that class's own mapping. The list is
     * null when the key is absent.
     */
    @SerializedName("Related")
    var related: ArrayList<MarketListModel>? = null

    /**
     * Start, expiry and current dates are all Long values that default to 0 when absent, so 0
     * means "not sent" rather than a real moment.
     */
    @SerializedName("StartDate")
    var startDate: Long = 0L

    @SerializedName("ExpireDate")
    var expireDate: Long = 0L

    @SerializedName("CurrentDate")
    var currentDate: Long = 0L

    /**
     * Uses a snake_case key, unlike most keys here. Gson matches names case-sensitively, so the
     * key must be written exactly as shown.
     */
    @SerializedName("updated_points")
    var updatedPoint: UpdatedPoint? = null

    @SerializedName("Pictures")
    var pictures: ArrayList<Picture>? = null

    @SerializedName("DefaultPrivilegeMessageFormat")
    var defaultPrivilegeMessageFormat: String = ""

    /**
     * Like deliveryJson, this is held as plain text, but it defaults to "" rather than null.
     */
    @SerializedName("StyleJson")
    var styleJson: String = ""

    @SerializedName("Keyword")
    var keyword: String = ""

    /**
     * "AgencyId" and "AgencyID" (agencyID above) are different keys to Gson, so each fills only
     * its own property, and either can be empty while the other is set.
     */
    @SerializedName("AgencyId")
    var agencyId: String = ""

    @SerializedName("DefaultPrivilegeMessage")
    var defaultPrivilegeMessage: String = ""

    @SerializedName("Caption")
    var caption: String = ""

    @SerializedName("AgencyWebsite")
    var agencyWebsite: String = ""

    /**
     * Left null unless the payload carries "Otp". Unlike the shipping fields, it has no getter
     * fallback.
     */
    @SerializedName("Otp")
    var otp: String? = null

    @SerializedName("IsLike")
    var isLike: Boolean = false

    @SerializedName("AgencyCountry")
    var agencyCountry: String = ""

    @SerializedName("RedeemCount")
    var redeemCount: Int = 0

    @SerializedName("AgencyCity")
    var agencyCity: String = ""

    @SerializedName("AgencyZipCode")
    var agencyZipCode: String = ""

    @SerializedName("shippingAddress")
    var shippingAddress: String? = ""
        get() {
            // Gson sets fields reflectively, so an explicit JSON null reaches the backing field.
            // This getter turns that null into "", and the three shipping getters below behave the
            // same way.
            return field ?: ""
        }

    @SerializedName("shippingZipcode")
    var shippingZipcode: String? = ""
        get() {
            return field ?: ""
        }

    @SerializedName("shippingFirstName")
    var shippingFirstName: String? = ""
        get() {
            return field ?: ""
        }

    @SerializedName("shippingLastName")
    var shippingLastName: String? = ""
        get() {
            return field ?: ""
        }


    @SerializedName("WinnerUserId")
    var winnerUserId: String = ""

    /**
     * Nullable with a null default, so a missing next-redeem date can be told apart from 0. The
     * same holds for nextRedeemDatePerCard.
     */
    @SerializedName("NextRedeemDate")
    var nextRedeemDate: Long? = null

    @SerializedName("Delivered")
    var isDelivered: Boolean = false

    @SerializedName("ShippingBy")
    var shippingBy: String = ""

    @SerializedName("UserPackagePoints")
    var userPackagePoint: Int = 0

    @SerializedName("UserRequirePoints")
    var userRequirePoint: Int = 0

    @SerializedName("IsSpecificPrintVoucher")
    var isIsSpecificPrintVoucher: Boolean = false

    @SerializedName("ShippingPayment")
    var shippingPayment: String = ""

    @SerializedName("RefAISCampaignID")
    var refAISCampaignID: String = ""

    @SerializedName("WinnerUserName")
    var winnerUserName: String = ""

    @SerializedName("NextRedeemDatePerCard")
    var nextRedeemDatePerCard: Long? = null

    @SerializedName("IsSponsor")
    var isIsSponsor: Boolean = false


    @SerializedName("Visibility")
    var visibility: String = ""

    @SerializedName("IsSpecificLocation")
    var isIsSpecificLocation: Boolean = false

    @SerializedName("CategoryID")
    var categoryID: String = ""

    @SerializedName("DaysValidAfterExpire")
    var daysValidAfterExpire: String = ""

    @SerializedName("CategorySequence")
    var categorySequence: String = ""

    @SerializedName("IsShowNotiNearby")
    var isIsShowNotiNearby: Boolean = false

    @SerializedName("SponsorCategoryName")
    var sponsorCategoryName: String = ""

    /**
     * Although its key looks like "updated_points", it is a separate key, and its value is kept as
     * a string rather than parsed into UpdatedPoint.
     */
    @SerializedName("updated_points_other")
    var updatedPointsOther: String = ""

    @SerializedName("HasWinner")
    var hasWinner: String = ""

    @SerializedName("NotificationCount")
    var notificationCount: String = ""

    @SerializedName("IsSplitPointSystem")
    var isIsSplitPointSystem: Boolean = false

    @SerializedName("ModifyDate")
    var modifyDate: String = ""

    @SerializedName("Score")
    var score: String = ""

    @SerializedName("IsNotAutoUse")
    var isIsNotAutoUse: Boolean = false

    @SerializedName("SerialFormat")
    var serialFormat: String = ""

    @SerializedName("DayRemain")
    var dayRemain: String = ""

    @SerializedName("InterfaceDisplay")
    var interfaceDisplay: String = ""

    @SerializedName("ParentCategoryID")
    var parentCategoryID: String = ""

    @SerializedName("CoolDown")
    var coolDown: String = ""

    @SerializedName("ReferenceCode")
    var referenceCode: String = ""

    @SerializedName("StatusID")
    var statusID: String = ""

    @SerializedName("SerialPrefix")
    var serialPrefix: String = ""

    @SerializedName("IsConditionPass")
    var isConditionPass: Boolean = false

    @SerializedName("SendNotifications")
    var isSendNotification: Boolean = false

    @SerializedName("SpecifyBranch")
    var isSpecifyBranch: Boolean = false

    @SerializedName("Under18")
    var isUnder18: Boolean = false

    /**
     * Fed only by the "Qty" key, so qty and quantity can hold different numbers from one payload.
     */
    @SerializedName("Qty")
    var qty: Int = 0

    @SerializedName("FullImageUrl")
    var fullImageUrl: String = ""

    @SerializedName("RankFavourite")
    var rankFavourite: String = ""

    @SerializedName("TracesJson")
    var tracesJson: String = ""

    @SerializedName("CreateDate")
    var createDate: String = ""

    @SerializedName("Extra")
    var extra: String = ""

    @SerializedName("CategoryName")
    var categoryName: String = ""

    @SerializedName("Website")
    var website: String = ""

    @SerializedName("Places")
    var place: String = ""

    @SerializedName("BidStartPoint")
    var bidStartPoint: String = ""

    @SerializedName("UserVisibility")
    var userVisibility: String = ""

    @SerializedName("OtherPointPerUnit")
    var otherPointPerUnit: String = ""

    @SerializedName("RankLike")
    var rankLike: String = ""

    @SerializedName("TopVotes")
    var topVote: String = ""

    @SerializedName("BadgeJson")
    var badgeJson: String = ""

    @SerializedName("ModifyBy")
    var modifyBy: String = ""

    @SerializedName("PeopleDislike")
    var peopleDislike: String = ""

    @SerializedName("PeopleFavourite")
    var peopleFavourite: String = ""

    @SerializedName("LatestVoteDate")
    var latestVoteDate: String = ""

    @SerializedName("PeopleVote")
    var peopleVote: String = ""

    @SerializedName("MasterCampaignId")
    var masterCampaignId: String = ""

    @SerializedName("VoucherExpireDate")
    var voucherExpireDate: String = ""

    @SerializedName("Rating")
    var rating: String = ""

    @SerializedName("SoldOutDate")
    var soldOutDate: String = ""

    @SerializedName("CustomFacebookMessage")
    var customFacebookMessage: String = ""

    @SerializedName("DayProceed")
    var dayProceed: String = ""

    @SerializedName("RedeemMostPerPersonInPeriod")
    var redeemMostPerPersonInPeriod: String = ""

    @SerializedName("Badges")
    var badge: String = ""

    @SerializedName("EMSDeliveryCostPerUnit")
    var emsDeliveryCostPerUnit: String = ""

    @SerializedName("TimeRounding")
    var timeRounding: String = ""

    @SerializedName("CategoryDashboardSize")
    var categoryDashboardSize: String = ""

    @SerializedName("SerialCount")
    var serialCount: String = ""

    @SerializedName("HashTagJson")
    var hashTagJson: String = ""

    @SerializedName("CustomCaption")
    var customCaption: String = ""

    @SerializedName("RankVote")
    var rankVote: String = ""

    @SerializedName("TermsAndConditions")
    var termsAndCondition: String = ""

    @SerializedName("RegularDeliveryCostPerUnit")
    var regularDeliveryCostPerUnit: String = ""

    @SerializedName("LocationAgencyId")
    var locationAgencyId: String = ""

    @SerializedName("IsHighlight")
    var isHighlight: String = ""

    @SerializedName("Detail")
    var detail: String = ""

    @SerializedName("CustomInput")
    var customInput: String = ""

    @SerializedName("BidStepPoint")
    var bidStepPoint: String = ""

    @SerializedName("BidUsePoint")
    var bidUsePoint: String = ""

    @SerializedName("UserLevel")
    var userLevel: String = ""

    @SerializedName("MerchantStatusId")
    var merchantStatusId: String = ""

    @SerializedName("Barcode")
    var barcode: String = ""

    @SerializedName("ParentCampaignId")
    var parentCampaignId: String = ""

    /**
     * Parsing helpers that need no instance. Each call builds its own Gson, so concurrent calls
     * share nothing.
     */
    companion object {
        fun parseList(json: String): ArrayList<MarketDetailModel> {
            val gson = Gson()
            // Generic type arguments are erased at runtime, so the anonymous TypeToken subclass
            // captures ArrayList<MarketDetailModel>. Without it, Gson would build the elements as
            // maps instead of MarketDetailModel objects.
            val type: Type = object : TypeToken<ArrayList<MarketDetailModel>>() {}.type
            // The JSON must be a top-level array. Each element is built through the no-arg
            // constructor, so a missing key keeps its default, and malformed JSON throws
            // JsonSyntaxException.
            return gson.fromJson(json, type) as ArrayList<MarketDetailModel>
        }

        fun parseObj(json: String): MarketDetailModel {
            val gson = Gson()
            // Expects a single JSON object at the top level. Keys that match no @SerializedName
            // are ignored, and the getters above then apply their fallbacks when the fields are
            // read.
            return gson.fromJson(json, MarketDetailModel::class.java)
        }
    }
}
