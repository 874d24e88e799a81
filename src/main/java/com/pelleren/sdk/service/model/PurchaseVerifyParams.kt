/*
 * Carries a campaignId and a verifyType, both null until set.
 */
package com.pelleren.sdk.service.model

class PurchaseVerifyParams : BaseParams() {
    var campaignId: String? = null
    var verifyType: String? = null
}
