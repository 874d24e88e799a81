package com.pelleren.sdk.action.model.request_help

/** User and device details appended to a posted help request. */
class RequestHelpInformation(
    var userId: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var imei: String? = null
)
