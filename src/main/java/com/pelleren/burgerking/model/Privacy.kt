/*
 * Holds current and latest version strings read from JSON; missing keys stay null.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Privacy(
    @SerializedName("current_version")
        var currentVersion: String? = null,
    @SerializedName("latest_version")
        var latestVersion: String? = null
)
