/*
 * Gson model of current and latest version strings, each null when its key is missing.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Terms(
        @SerializedName("current_version")
        var currentVersion: String? = null,
        @SerializedName("latest_version")
        var latestVersion: String? = null
)
