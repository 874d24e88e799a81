/*
 * Carries a campaignId with the related-item settings and the wallet and redeem media fields;
 * relate starts as false and every other field stays null until set.
 */
package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

class MarketDetailParams : BaseParams() {
    var campaignId: String? = null
    var relate: Boolean = false
    var walletCard: String? = null
    var redeemMedia: String? = null
    var relateConfig: String? = null
    var topRelate: Double? = null
    var relateTop: Double? = null
    var relateCatexclude: String? = null

    /** Extra query pairs, appended last. */
    var customParams: HttpParams? = null
}
