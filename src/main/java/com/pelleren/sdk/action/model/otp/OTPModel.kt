package com.pelleren.sdk.action.model.otp

import com.google.gson.annotations.SerializedName

/** The answer of an OTP request: the reference code that the confirm call sends back. */
class OTPModel {
    @SerializedName("RefCode")
    var refCode: String? = null
}
