package com.pelleren.sdk.action.model.comment

import com.google.gson.annotations.SerializedName

/** One review or reply of a campaign's comment thread. */
class ReviewModel {
    @SerializedName("RowKey")
    var rowKey: String? = null

    /** Seconds since the epoch. */
    @SerializedName("CreatedTime")
    var createdTime: Long = 0

    /** Set by the presenter: true for the review that heads its replies. */
    var header: Boolean = false
}
