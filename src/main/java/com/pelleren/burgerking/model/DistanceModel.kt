/*
 * Holds a numeric distance and its display name, read from distance_value and distance_name. Both
 * default to 0 and "".
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

open class DistanceModel {
    @SerializedName("distance_value")
    var distanceValue: Int = 0

    @SerializedName("distance_name")
    var distanceName: String = ""
}
