package com.pelleren.sdk.action.model.point

import com.google.gson.annotations.SerializedName

/** The user's point balance (profile/me/points). */
class PointModel {
    @SerializedName("points")
    var points: Long = 0
}
