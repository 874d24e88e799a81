/*
 * info1 and info2 start as empty strings rather than null, and isPost starts as true.
 */
package com.pelleren.sdk.service.model

class RedeemInstallParams : BaseParams() {
    var subUrl: String? = null
    var campaignId: String? = null
    var info1: String = ""
    var info2: String = ""
    var walletCardId: String? = null
    var isPost: Boolean = true
}
