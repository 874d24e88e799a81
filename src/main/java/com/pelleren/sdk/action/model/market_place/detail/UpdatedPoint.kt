package com.pelleren.sdk.action.model.market_place.detail

import com.google.gson.annotations.SerializedName

/** The user's points after a change; the keys are those of the app's UpdatedPoints. */
class UpdatedPoint {
    @SerializedName("points")
    var points: Int = 0

    /** Seconds since the epoch. */
    @SerializedName("time")
    var time: Long = 0
}
