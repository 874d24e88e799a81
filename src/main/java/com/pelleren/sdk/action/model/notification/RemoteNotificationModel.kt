package com.pelleren.sdk.action.model.notification

/** A push message as read from its data, before it is shown. */
class RemoteNotificationModel {
    var remoteNotificationType: RemoteNotificationType? = null
    var type: String? = null
    var id: String? = null
    var agencyId: String? = null
    var message: String? = null
    var url: String? = null
    var stamp: String? = null
    var stampId: String? = null
    var issuer: String? = null
    var buzzKey: String? = null
}
