package com.pelleren.sdk.service.model

/**
 * menuCampaign asks for the menu with its campaigns (campaigncat/menu_campaigns).
 */
class MarketMenuParams : BaseParams() {
    var config: String? = null
    var menuCampaign: Boolean = false
    var top: Int? = null
}
