/*
 * Maps branch availability from JSON, and Available stays true when that field is missing.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class BranchAvailabilityModel {

    @SerializedName("Available")
    var available: Boolean = true

}
