/*
 * Maps a JSON notification record onto Kotlin fields with Gson, with the nested ObjectEntity
 * holding the notification's payload object. The companion functions turn a JSON string into one
 * model or a list of models, building a fresh Gson for each call. Parcelable support is minimal:
 * writeToParcel writes a single int, and Creator reads that int back and returns a new empty
 * instance. As a result, every field value is lost when an instance passes through a Parcel. The
 * write and the read must stay matched one int for one int.
 */
package com.pelleren.burgerking.model

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.sdk.action.model.BaseModel
import com.pelleren.sdk.action.model.point.PointModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Gson builds instances through this class's no-argument constructor, so any key missing from the
 * JSON leaves its initializer value (0, false or null) in place.
 */
open class AppNotificationListModel : BaseModel() {

    @SerializedName("CreateTime")
    var createTime: Long = 0

    @SerializedName("IsRead")
    var isIsRead: Boolean = false

    /**
     * The backticks are needed because object is a Kotlin keyword; the JSON key is "Object".
     */
    @SerializedName("Object")
    var `object`: ObjectEntity? = null

    @SerializedName("ObjectCategoryId")
    var objectCategoryId: Int = 0

    @SerializedName("ObjectType")
    var objectType: String? = null

    @SerializedName("PartitionKey")
    var partitionKey: String? = null

    @SerializedName("RowKey")
    var rowKey: String? = null

    @SerializedName("Timestamp")
    var timestamp: Long = 0


    /**
     * One flat class carries keys used by several kinds of payload, so a given notification fills
     * only some of them and the rest keep their defaults. Gson matches keys case-sensitively, so
     * pairs such as "Message"/"message", "Name"/"name" and "ID"/"id" are separate fields that can
     * both be filled.
     */
    class ObjectEntity {
        @SerializedName("Message")
        var mMessage: String? = null

        @SerializedName("Name")
        var nName: String?  = null

        @SerializedName("ID")
        var iid: String? = null

        @SerializedName("AgencyAddress")
        var agencyAddress: String? = null

        @SerializedName("AgencyCity")
        var agencyCity: String? = null

        @SerializedName("AgencyCountry")
        var agencyCountry: String? = null

        @SerializedName("AgencyId")
        var agencyId: Long = 0

        @SerializedName("AgencyLogo")
        var agencyLogo: String? = null

        @SerializedName("AgencyName")
        var agencyName: String? = null

        @SerializedName("ParentId")
        var parentID: String? = ""

        @SerializedName("AgencyNotiPerDay")
        var agencyNotiPerDay: String? = null

        @SerializedName("AgencyTel")
        var agencyTel: String? = null

        @SerializedName("AgencyZipCode")
        var agencyZipCode: String? = null

        @SerializedName("auto_redeem")
        var autoRedeem: AppBuzzebeesModel.Buzzebees.Badge.AutoRedeem? = null

        @SerializedName("buzzebees")
        var buzzebees: PointModel? = null

        @SerializedName("Buzz")
        var buzz: String? = null

        @SerializedName("BuzzKey")
        var buzzKey: String? = null

        /**
         * For a non-null Int such as this, a JSON null leaves the 0 in place, because Gson does
         * not assign null to a primitive field. The Int? fields, such as catId below, become null
         * instead.
         */
        @SerializedName("CategoryId")
        var categoryId: Int = 0

        @SerializedName("CatId")
        var catId: Int? = 0

        /**
         * An Any? field receives whatever Gson's generic mapping produces: a JSON object becomes a
         * map, a number becomes a Double (for example 5 becomes 5.0), and text becomes a String.
         * If the key is absent, the field keeps the placeholder Any() instance; an explicit JSON
         * null replaces it with null.
         */
        @SerializedName("CategoryDetail")
        var categoryDetail: Any? = Any()

        @SerializedName("CommentBuzzKey")
        var commentBuzzKey: String? = null

        @SerializedName("ConditionAlert")
        var conditionAlert: Any? = Any()

        @SerializedName("CurrentDate")
        var currentDate: Int? = 0

        @SerializedName("DayRemain")
        var dayRemain: String? = null

        @SerializedName("Delivered")
        var delivered: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("Discount")
        var discount: String? = null

        @SerializedName("ExpireDate")
        var expireDate: Long = 0

        @SerializedName("ExpireIn")
        var expireIn: Any? = Any()

        @SerializedName("FullImageUrl")
        var fullImageUrl: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("InterfaceDisplay")
        var interfaceDisplay: Any? = Any()

        @SerializedName("IsCheckUserCampaignPermission")
        var isCheckUserCampaignPermission: String? = null

        @SerializedName("IsConditionPass")
        var isConditionPass: String? = null

        @SerializedName("SendNotifications")
        var isSendNotifications: Boolean = false

        @SerializedName("SendPullNotifications")
        var isSendPullNotifications: Boolean = false

        @SerializedName("IsSponsor")
        var isSponsor: Boolean = false

        @SerializedName("unlocked_by_others")
        var isUnlocked_by_others: Boolean = false

        @SerializedName("key")
        var key: String? = null

        @SerializedName("level")
        var level: Int = 0

        @SerializedName("LocationAgencyId")
        var locationAgencyId: Int = 0

        @SerializedName("MasterCampaignId")
        var masterCampaignId: String? = null

        @SerializedName("MasterCampaignName")
        var masterCampaignName: Any? = Any()

        @SerializedName("message")
        var message: String? = null

        @SerializedName("ModifyDate")
        var modifyDate: Long = 0

        @SerializedName("name")
        var name: String? = null

        @SerializedName("order_id")
        var order_id: String? = null

        @SerializedName("package_number")
        var package_number: String? = null

        @SerializedName("ParentCategoryID")
        var parentCategoryID: String? = null

        @SerializedName("PartitionKey")
        var partitionKey: String? = null

        @SerializedName("PointPerUnit")
        var pointPerUnit: String? = null

        @SerializedName("points")
        var points: Int = 0

        @SerializedName("PricePerUnit")
        var pricePerUnit: String? = null

        @SerializedName("PointType")
        var pointType: Any? = Any()

        @SerializedName("PrivilegeMessage")
        var privilegeMessage: Any? = Any()

        @SerializedName("PrivilegeMessageEN")
        var privilegeMessageEN: Any? = Any()

        @SerializedName("PrivilegeMessageFormat")
        var privilegeMessageFormat: Any? = Any()

        @SerializedName("Qty")
        var qty: String? = null

        @SerializedName("Rating")
        var rating: String? = null

        @SerializedName("RedeemCount")
        var redeemCount: Int? = 0

        @SerializedName("RedeemCountPerCard")
        var redeemCountPerCard: Int? = 0

        @SerializedName("RedeemDate")
        var redeemDate: Int? = 0

        /**
         * The empty-string default, rather than null, survives only when the key is absent from
         * the JSON.
         */
        @SerializedName("RedeemKey")
        var redeemKey: String? = ""

        @SerializedName("NextRedeemDate")
        var nextRedeemDate: Any? = Any()

        @SerializedName("NextRedeemDatePerCard")
        var nextRedeemDatePerCard: Any? = Any()

        @SerializedName("RedeemMostPerPerson")
        var redeemMostPerPerson: String? = null

        @SerializedName("Serial")
        var serial: String? = ""

        @SerializedName("StartDate")
        var startDate: Long = 0

        @SerializedName("topicId")
        var topicId: String? = null

        @SerializedName("TracesJson")
        var tracesJson: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("UseCount")
        var useCount: Int? = 0


        @SerializedName("UseCountPerCard")
        var useCountPerCard: Int? = 0

        @SerializedName("UserId")
        var userId: String? = null

        @SerializedName("Visibility")
        var visibility: Long = 0

        @SerializedName("Website")
        var website: String? = null

        @SerializedName("CampaignId")
        var campaignId: Int? = 0

        @SerializedName("IsNotAutoUse")
        var isNotAutoUse: Boolean? = false

        @SerializedName("ItemNumber")
        var itemNumber: Int? = 0

        @SerializedName("WalletCard")
        var walletCard: Any? = Any()
    }

    // Only a marker value is written; no fields are parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * lookup expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppNotificationListModel> = Creator()

        /**
         * Parses a single JSON object. Malformed JSON makes Gson throw rather than return a
         * partially filled model.
         */
        fun parse(json: String): AppNotificationListModel {
            return Gson().fromJson(json, AppNotificationListModel::class.java)
        }

        /**
         * Expects a JSON array whose elements each map like parse's input; for example
         * "[{...},{...}]" gives a two-element list.
         */
        fun parses(json: String): ArrayList<AppNotificationListModel> {
            // The anonymous TypeToken subclass keeps the element type that erasure would otherwise
            // drop. Without it, Gson would fill the list with generic maps instead of
            // AppNotificationListModel objects.
            val listType = object : TypeToken<ArrayList<AppNotificationListModel>>() { }.type
            return Gson().fromJson(json, listType)
        }
    }

    /**
     * Paired with writeToParcel: it rebuilds from a parcel that holds only the marker int.
     */
    class Creator : Parcelable.Creator<AppNotificationListModel> {
        override fun createFromParcel(parcel: Parcel): AppNotificationListModel {
            // The value read is ignored; reading it only moves the parcel position past what
            // writeToParcel wrote.
            parcel.readInt()
            // Returns a fresh instance, so every field, including object, is back at its default
            // after unparcelling.
            return AppNotificationListModel()
        }

        override fun newArray(size: Int): Array<AppNotificationListModel?> {
            // Returns an array of the requested size with every slot null, ready to be filled by
            // the caller.
            return arrayOfNulls(size)
        }

    }
}
