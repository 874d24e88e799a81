package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

/**
 * Redeems a campaign (shipping fields for a delivered reward), or with use and redeemKey uses an
 * earlier redeem. The set functions serve callers that fill the params Java-style.
 */
class RedeemParams : BaseParams() {
    var subUrl: String? = null
    var campaignId: String? = null
    var shippingAddress: String? = null
    var shippingZipcode: String? = null
    var shippingFirstName: String? = null
    var shippingLastName: String? = null
    var shippingContactNumber: String? = null
    var walletcard: String? = null
    var redeemKey: String? = null
    var redeemMedia: String? = null
    var use: Boolean = false

    /** Raw query text appended after the locale. */
    var info: String? = null
    var extra_get_params: String? = null

    /** Extra parts, posted after the fixed ones. */
    var params: HttpParams? = null

    @JvmName("applyCampaignId")
    fun setCampaignId(campaignId: String?) { this.campaignId = campaignId }

    @JvmName("applyShippingAddress")
    fun setShippingAddress(address: String?) { shippingAddress = address }

    @JvmName("applyShippingZipcode")
    fun setShippingZipcode(zipcode: String?) { shippingZipcode = zipcode }

    @JvmName("applyShippingFirstName")
    fun setShippingFirstName(firstName: String?) { shippingFirstName = firstName }

    @JvmName("applyShippingLastName")
    fun setShippingLastName(lastName: String?) { shippingLastName = lastName }

    @JvmName("applyParams")
    fun setParams(params: HttpParams?) { this.params = params }
}
