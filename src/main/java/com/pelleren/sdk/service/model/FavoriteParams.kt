package com.pelleren.sdk.service.model

/**
 * favourite null lists the favourites; true or false sets one campaign.
 */
class FavoriteParams : BaseParams() {
    var favourite: Boolean? = null
    var campaignId: String? = null
}
