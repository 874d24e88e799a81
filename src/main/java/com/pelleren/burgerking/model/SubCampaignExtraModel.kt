/*
 * Gson holder of two optional nested entries keyed "1054" and "1033", null when absent.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class SubCampaignExtraModel(
        @SerializedName("1054")
        var th: NestedSubCampaignExtraModel? = null,
        @SerializedName("1033")
        var en: NestedSubCampaignExtraModel? = null
) {
}
