package com.pelleren.sdk.action.model.notification

/** What a push message leads to; stored in the intent under RemoteNotiCons.KEY_NOTI_TYPE. */
enum class RemoteNotificationType {
    MARKET_PLACE, CAMPAIGN, EVENT, MEDIA, ADS, BADGE, MESSAGE, LINK, COMMENT_REQUEST_HELP,
    COMMENT_REVIEW, COMMENT_REPLY, CAT, STAMP, RESUME, CART, EWALLET_PAY, CONTENT, DASHBOARD,
    ECOMMERCEREVIEW, ECOMMERCEORDERUPDATE, NONE
}
