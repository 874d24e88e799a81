package com.pelleren.sdk.action.model.profile

import com.google.gson.annotations.SerializedName

/** The answer of a contact number change: the session token issued for the new number. */
class ChangeMobileModel {
    @SerializedName("Token")
    var token: String? = null
}
