package com.pelleren.sdk.action.model.redeem

import com.google.gson.annotations.SerializedName

/**
 * The answer of a redeem or of a use of a redeemed item. The keys are those of the app's
 * AppRedeemModel, which reads the same answer.
 */
class RedeemModel {
    @SerializedName("RedeemKey")
    var redeemKey: String? = null

    @SerializedName("Serial")
    var serial: String? = null

    /** HTML shown with the code; "<serial>" in it stands for the serial. */
    @SerializedName("PrivilegeMessage")
    var privilegeMessage: String? = null

    /** Seconds the code stays valid from now; negative once expired, null when it never expires. */
    @SerializedName("ExpireIn")
    var expireIn: Long? = null
}
