package com.pelleren.sdk.service.model

import java.io.File

/**
 * Lists the reviews of a campaign, or posts message (with rating and image) as a new one.
 */
class ReviewParams : BaseParams() {
    var subUrl: String? = null
    var campaignId: String? = null
    var rowKey: String? = null
    var lastRowKey: String? = null
    var message: String? = null
    var rating: String? = null
    var image: File? = null
}
