/*
 * Holds one cart entry as received in JSON, with each property bound to a fixed key through
 * @SerializedName so that Gson fills it by reflection. The companion turns either a single JSON
 * object or a JSON array into these instances, and each call builds a fresh Gson, so calls share
 * no state. Any key absent from the JSON leaves its property at the default written here, so
 * callers see empty strings, zeros, false or a placeholder object instead of missing values.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Declared open so other models can extend it, and Gson also maps the fields this class inherits
 * from BaseCartItemModel.
 */
open class CartItemModel : BaseCartItemModel() {
    /**
     * Keys are matched exactly, including case, so a key spelled any other way leaves the property
     * at its default.
     */
    @SerializedName("PartitionKey")
    var partitionKey: String = ""
    @SerializedName("RowKey")
    var rowKey: String = ""
    @SerializedName("ETag")
    var eTag: String = ""
    @SerializedName("ActualPrice")
    var actualPrice: Int = 0
    @SerializedName("ActualPrice2")
    var actualPrice2: Int = 0
    @SerializedName("AppId")
    var appId: String = ""
    @SerializedName("AgencyId")
    var agencyId: Int = 0
    @SerializedName("AllowInstallment")
    var allowInstallment: Boolean = false
    @SerializedName("CampaignExpireDate")
    var campaignExpireDate: Long = 0
    @SerializedName("CampaignId")
    var campaignId: String = ""
    @SerializedName("CampaignQuantity")
    var campaignQuantity: Int = 0
    @SerializedName("CampaignType")
    var campaignType: Int = 0
    @SerializedName("CategoryId")
    var categoryId: String = ""
    @SerializedName("CreateDate")
    var createDate: Long = 0
    @SerializedName("Discount")
    var discount: Int = 0
    @SerializedName("EMSDeliveryCostPerUnit")
    var eMSDeliveryCostPerUnit: Int = 0
    @SerializedName("ImageUrl")
    var imageUrl: String = ""
    @SerializedName("IsAutoCal")
    var isAutoCal: Boolean = false
    @SerializedName("IsCampaignBahtOnly")
    var isCampaignBahtOnly: Boolean = false
    @SerializedName("IsCampaignPointOnly")
    var isCampaignPointOnly: Boolean = false
    @SerializedName("IsCartInvalid")
    var isCartInvalid: Boolean = false
    @SerializedName("IsFreeCampaign")
    var isFreeCampaign: Boolean = false
    @SerializedName("IsInstallment")
    var isInstallment: Boolean = false
    @SerializedName("IsLiked")
    var isLiked: Boolean = false
    @SerializedName("IsParentShow")
    var isParentShow: Boolean = false
    @SerializedName("IsProcessing")
    var isProcessing: Boolean = false
    @SerializedName("IsPromotionDiscountCampaign")
    var isPromotionDiscountCampaign: Boolean = false
    @SerializedName("ItemCountSold")
    var itemCountSold: Int = 0
    @SerializedName("Name")
    var name: String = ""
    @SerializedName("NameEng")
    var nameEng: String = ""
    @SerializedName("OriginalPrice")
    var originalPrice: Int = 0
    @SerializedName("OriginalPrice2")
    var originalPrice2: Int = 0
    @SerializedName("OtherPoints")
    var otherPoints: Int = 0
    @SerializedName("Points")
    var points: Int = 0
    @SerializedName("ParentCampaignId")
    var parentCampaignId: String = ""
    @SerializedName("PointType")
    var pointType: Any? = Any()
    @SerializedName("PostDeliveryFeeRegister")
    var postDeliveryFeeRegister: Int = 0
    @SerializedName("PostType")
    var postType: Any? = Any()
    @SerializedName("Price")
    var price: Int = 0
    @SerializedName("Price2")
    var price2: Int = 0
    @SerializedName("Quantity")
    var quantity: Int = 0
    @SerializedName("RedeemCount")
    var redeemCount: Int = 0
    @SerializedName("RedeemMostPerPerson")
    var redeemMostPerPerson: Int = 0
    @SerializedName("RegularDeliveryCostPerUnit")
    var regularDeliveryCostPerUnit: Int = 0
    @SerializedName("Selected")
    var selected: Boolean = false
    @SerializedName("SelectedCampaignId")
    var selectedCampaignId: Int = 0
    @SerializedName("ShippingPayment")
    var shippingPayment: Int = 0
    @SerializedName("Size")
    var size: Any? = Any()
    @SerializedName("StyleJson")
    var styleJson: String? = ""
    @SerializedName("Type")
    var type: String? = String()
    @SerializedName("Website")
    var website: Int = 0
    @SerializedName("Weight")
    var weight: Int = 0
    @SerializedName("AgencyName")
    var agencyName: Any? = Any()
    @SerializedName("HashTagJson")
    var hashTagJson: Any? = Any()
    @SerializedName("Os")
    var os: Any? = Any()
    @SerializedName("Info1")
    var info1: Any? = Any()
    @SerializedName("ShippingZipcode")
    var shippingZipcode: Any? = Any()
    @SerializedName("CartInvalidErrorMessage")
    var cartInvalidErrorMessage: String? = ""
    @SerializedName("CartInvalidErrorMessageEN")
    var cartInvalidErrorMessageEN: String? = ""
    @SerializedName("RefCampaignId")
    var refCampaignId: Any? = Any()
    @SerializedName("Timestamp")
    var timestamp: Long = 0
    @SerializedName("SkyBox")
    var skyBox: Any? = Any()
    @SerializedName("ShippingBy")
    var shippingBy: Any? = Any()
    @SerializedName("PostTypeText")
    var postTypeText: Any? = Any()
    @SerializedName("InstallmentInfo")
    var installmentInfo: Any? = Any()
    @SerializedName("IsCheckout")
    var isCheckout: Any? = Any()
    @SerializedName("InstallmentId")
    var installmentId: Any? = Any()
    @SerializedName("DeliveryJson")
    var deliveryJson: Any? = Any()
    @SerializedName("Location")
    var location: String = ""
    @SerializedName("SideCampaigns")
    var sideCampaigns: ArrayList<SideCampaign> = ArrayList()
    @SerializedName("Remark")
    var remark: String = ""
    @SerializedName("SideCampaignJson")
    var sideCampaignJson: Any? = Any()
    @SerializedName("CartRemark")
    var cartRemark: Any? = Any()
    @SerializedName("SystemRedeemCode")
    var systemRedeemCode: Any? = Any()
    @SerializedName("PromoCode")
    var promoCode: Any? = Any()
    @SerializedName("Channel")
    var channel: Any? = Any()
    @SerializedName("RefId")
    var refId: Any? = Any()
    @SerializedName("ReferenceCode")
    var referenceCode: String = ""
    @SerializedName("UIRowKey")
    var uIRowKey: String = ""
    @SerializedName("MainCampaignId")
    var mainCampaignId: Any? = Any()

    companion object {

        // Parses a JSON array of cart entries. For example, [{"Name":"A","Quantity":2}] gives one
        // item with quantity 2 and every other field at its default, and malformed JSON makes Gson
        // throw JsonSyntaxException.
        fun parseList(json: String): ArrayList<CartItemModel> {
            // The anonymous TypeToken subclass keeps the full ArrayList<CartItemModel> type that
            // erasure would drop, and with a raw list class Gson would fill the list with maps
            // instead.
            val listType = object : TypeToken<ArrayList<CartItemModel>>() {}.type
            return Gson().fromJson<ArrayList<CartItemModel>>(json, listType)
        }

        // Parses one JSON object into a single cart entry, with the same key mapping and defaults
        // as the list form.
        fun parseObj(json: String): CartItemModel {
            return Gson().fromJson(json, CartItemModel::class.java)
        }
    }
}
