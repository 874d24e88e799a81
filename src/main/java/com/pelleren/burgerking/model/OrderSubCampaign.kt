/*
 * Holds one sub-campaign entry decoded from JSON by Gson; type and size each have a separate
 * EN-keyed counterpart.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

open class OrderSubCampaign {
    @SerializedName("campaignId")
    var campaignId = 0
    @SerializedName("sequence")
    var sequence = 0
    @SerializedName("type")
    var type = ""
    @SerializedName("typeEN")
    var typeEN = ""
    @SerializedName("size")
    var size = ""
    @SerializedName("sizeEN")
    var sizeEN = ""
}
