/*
 * Two nullable text lines that Gson maps from the keys line1 and line2, both defaulting to empty.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class NestedSubCampaignExtraModel(@SerializedName("line1") var line1: String? = "", @SerializedName("line2") var line2: String? = "")
