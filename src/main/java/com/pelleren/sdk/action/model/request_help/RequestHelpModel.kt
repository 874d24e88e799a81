package com.pelleren.sdk.action.model.request_help

import com.google.gson.annotations.SerializedName

/** One help request the user posted. */
class RequestHelpModel {
    @SerializedName("Message")
    var message: String? = null

    /** Set by the presenter for the user's own requests. */
    var isHeader: Boolean = false
}
