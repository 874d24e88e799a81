package com.pelleren.sdk.action.model.purchase

import com.google.gson.annotations.SerializedName

/** One entry of the user's point history (log/points). */
class PointLogModel {
    @SerializedName("RowKey")
    var rowKey: String? = null

    @SerializedName("Points")
    var points: Int = 0

    /** What the points were for; for badges, the badge JSON. */
    @SerializedName("Message")
    var message: String? = null

    /** Seconds since the epoch. */
    @SerializedName("Timestamp")
    var timestamp: Long = 0
}
