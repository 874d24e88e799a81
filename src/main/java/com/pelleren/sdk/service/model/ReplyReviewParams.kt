package com.pelleren.sdk.service.model

/**
 * Lists the comments of a buzz item, or posts message as a comment.
 */
class ReplyReviewParams : BaseParams() {
    var subUrl: String? = null
    var buzzKey: String? = null
    var campaignId: String? = null
    var rowKey: String? = null
    var message: String? = null
}
