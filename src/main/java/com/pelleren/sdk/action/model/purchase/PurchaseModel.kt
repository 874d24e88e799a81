/*
 * Gson fills one redeemed item of the history straight from its JSON keys; the class holds only
 * fields, with no checks or derived values.
 */
package com.pelleren.sdk.action.model.purchase

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one redeemed item in the user's history. Dates are seconds since the epoch.
 * type: 0 draw, 1 free, 2 deal, 3 buy, 4 bid, 5 survey, 6 install, 7 register, 8 interface,
 * 9 event, 10 media.
 */
class PurchaseModel {
    @SerializedName("ID")
    var id: String? = null

    @SerializedName("RedeemKey")
    var redeemKey: String? = null

    /**
     * A missing Type key leaves 0, which the list above reads as a draw, so absence cannot be told
     * apart from a real draw.
     */
    @SerializedName("Type")
    var type: Int = 0

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("AgencyName")
    var agencyName: String? = null

    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null

    @SerializedName("Condition")
    var condition: String? = null

    @SerializedName("PointType")
    var pointType: String? = null

    /**
     * Prices and points are doubles that default to 0.0 when their keys are absent.
     */
    @SerializedName("PointPerUnit")
    var pointPerUnit: Double = 0.0

    @SerializedName("PricePerUnit")
    var pricePerUnit: Double = 0.0

    @SerializedName("OriginalPrice")
    var originalPrice: Double = 0.0

    /**
     * Nullable, unlike VoucherExpireDate below, so a missing redeem date stays null while a
     * missing expiry date reads as 0.
     */
    @SerializedName("RedeemDate")
    var redeemDate: Long? = null

    @SerializedName("VoucherExpireDate")
    var voucherExpireDate: Long = 0

    /** Seconds left to use the item; negative once expired, null when it never expires. */
    @SerializedName("ExpireIn")
    var expireIn: Long? = null

    @SerializedName("IsUsed")
    var isUsed: Boolean = false

    /**
     * Read from IsNotAutoUse; the Kotlin property keeps the doubled prefix, so Java callers see
     * isIsNotAutoUse().
     */
    @SerializedName("IsNotAutoUse")
    var isIsNotAutoUse: Boolean = false

    @SerializedName("Delivered")
    var isDelivered: Boolean = false

    @SerializedName("IsShipped")
    var isShipped: Boolean = false

    @SerializedName("ParcelNo")
    var parcelNo: String? = null

    /**
     * A missing key leaves both this flag and IsWinner false.
     */
    @SerializedName("HasWinner")
    var isHasWinner: Boolean = false

    @SerializedName("IsWinner")
    var isWinner: Boolean = false

    @SerializedName("InterfaceDisplay")
    var interfaceDisplay: String? = null

    @SerializedName("PrivilegeMessage")
    var privilegeMessage: String? = null

    @SerializedName("PrivilegeMessageFormat")
    var privilegeMessageFormat: String? = null

    @SerializedName("AdsMessage")
    var adsMessage: String? = null

    @SerializedName("Barcode")
    var barcode: String? = null

    @SerializedName("InstallPackageName")
    var installPackageName: String? = null

    @SerializedName("IsInstalledApp")
    var isInstalledApp: Boolean = false

    @SerializedName("VerifyTypeAndroid")
    var verifyTypeAndroid: String? = null
}
