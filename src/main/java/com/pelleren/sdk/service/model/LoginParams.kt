package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

/**
 * The fields of every login flow; each flow has its own subclass so that Login picks the endpoint
 * by the class of the params it is given.
 */
open class LoginParams : BaseParams() {
    var subUrl: String? = null
    var useVersion: Boolean = false
    var prefix: String? = null
    var uuid: String? = null
    var deviceToken: String? = null
    var macAddress: String? = null
    var carrier: String? = null
    var contactNumber: String? = null
    var sponsorId: String? = null
    var fbToken: String? = null
    var ggToken: String? = null
    var username: String? = null
    var password: String? = null
    var line_access_token: String? = null
    var id_token: String? = null
    var device_noti_enable: Boolean = true
    var notification: Boolean = true
    var transfer_points: Boolean = false

    /** Extra parts, sent after the fixed ones. */
    var params: HttpParams? = null
}
