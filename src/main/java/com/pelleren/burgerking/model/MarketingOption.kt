/*
 * Holds the current and latest version strings that Gson reads from JSON; both default to null.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class MarketingOption(
    @SerializedName("current_version")
    var currentVersion: String? = null,
    @SerializedName("latest_version")
    var latestVersion: String? = null
)
