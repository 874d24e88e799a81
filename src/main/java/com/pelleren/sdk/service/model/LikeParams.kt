/*
 * Carries a campaignId and a buzzKey; like starts as true.
 */
package com.pelleren.sdk.service.model

class LikeParams : BaseParams() {
    var campaignId: String? = null
    var buzzKey: String? = null
    var like: Boolean = true
}
