package com.pelleren.sdk.service.model

/**
 * custom puts appName in the path (dashboard/<appName>) instead of the app_name query.
 */
class DashboardParams : BaseParams() {
    var appName: String? = null
    var custom: Boolean = false
    var tag: String? = null
}
