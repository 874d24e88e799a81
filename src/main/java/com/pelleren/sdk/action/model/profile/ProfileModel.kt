package com.pelleren.sdk.action.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the signed-in user's profile (profile/me). Open, so that the app's own profile
 * model can add its fields to the same answer.
 */
open class ProfileModel {
    /** A renewed session token; sent when an update changes it. */
    @SerializedName("Token")
    var token: String? = null

    @SerializedName("UserId")
    var userId: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("FirstName")
    @get:JvmName("firstNameValue")
    var firstName: String? = null

    fun getFirstName(): String? = firstName

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("ContactNumber")
    var contact_Number: String? = null

    /** The user name the member signs in with. */
    @SerializedName("MembershipUserName")
    var membershipUserName: String? = null

    /** Seconds since the epoch; null when not given. */
    @SerializedName("BirthDate")
    var birthDate: Long? = null

    /** LCID of the user's language: 1033 English, 1054 Thai. */
    @SerializedName("Locale")
    var locale: String? = null

    @SerializedName("NotificationEnable")
    var isNotificationEnable: Boolean = true

    /** Versions of the terms and of the data privacy notice the user accepted. */
    @SerializedName("TermAndCondition")
    var termAndCondition: String? = null

    @SerializedName("DataPrivacy")
    var dataPrivacy: String? = null

    @SerializedName("Address")
    var address: String? = null

    @SerializedName("Zipcode")
    var zipcode: String? = null

    @SerializedName("ProvinceCode")
    var provinceCode: String? = null

    @SerializedName("ProvinceName")
    var provinceName: String? = null

    @SerializedName("DistrictName")
    var districtName: String? = null

    @SerializedName("SubDistrictName")
    var subDistrictName: String? = null

    /** The shipping address; each field falls back to the address above where it is empty. */
    @SerializedName("ShippingFirstName")
    var shippingFirstName: String? = null

    @SerializedName("ShippingLastName")
    var shippingLastName: String? = null

    @SerializedName("ShippingAddress")
    var shippingAddress: String? = null

    @SerializedName("ShippingZipcode")
    var shippingZipcode: String? = null

    @SerializedName("ShippingProvinceCode")
    var shippingProvinceCode: String? = null

    @SerializedName("ShippingProvinceName")
    var shippingProvinceName: String? = null

    @SerializedName("ShippingDistrictCode")
    var shippingDistrictCode: String? = null

    @SerializedName("ShippingDistrictName")
    var shippingDistrictName: String? = null

    @SerializedName("ShippingSubDistrictCode")
    var shippingSubDistrictCode: String? = null

    @SerializedName("ShippingSubDistrictName")
    var shippingSubDistrictName: String? = null
}
