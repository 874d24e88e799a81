package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

// The JSON keys are Key and ExpireIn
open class QRCodeModel {
    @SerializedName("Key")
    val key : String = ""

    /**
     * Callers can only read this. Gson sets it reflectively during parsing.
     */
    @SerializedName("ExpireIn")
    var expireIn : Int = 0
        private set
}
