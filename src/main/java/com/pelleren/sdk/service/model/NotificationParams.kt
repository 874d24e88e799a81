package com.pelleren.sdk.service.model

/**
 * rowKeys (comma separated) marks those notifications read; without them the list is fetched.
 */
class NotificationParams : BaseParams() {
    var sortBy: String? = "createdate"
    var rowKeys: String? = null
}
