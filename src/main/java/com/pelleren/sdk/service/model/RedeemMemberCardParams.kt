/*
 * Carries a campaignId, a walletcard and a redeemMedia, each null until set.
 */
package com.pelleren.sdk.service.model

class RedeemMemberCardParams : BaseParams() {
    var campaignId: String? = null
    var walletcard: String? = null
    var redeemMedia: String? = null
}
