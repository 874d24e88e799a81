/*
 * Wraps the Maintenance entries that Gson reads under the maintenances key.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class MaintenanceConfig(
    @SerializedName("maintenances")
    val maintenances: List<Maintenance>? = emptyList()
)
