package com.pelleren.sdk.service.model

/**
 * Resumes the device session; without a bzbsToken only the app version is asked for.
 */
class ResumeParams : BaseParams() {
    var subUrl: String? = null
    var prefix: String? = null
    var uuid: String? = null
    var deviceToken: String? = null
    var macAddress: String? = null
    var fbToken: String? = null
    var device_noti_enable: Boolean = true
    var notification: Boolean = true
    var transfer_points: Boolean = false
}
