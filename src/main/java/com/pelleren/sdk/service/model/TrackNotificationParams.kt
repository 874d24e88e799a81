package com.pelleren.sdk.service.model

/**
 * Reports that the push notification id of the given type was opened.
 */
class TrackNotificationParams(var id: String, var type: String) : BaseParams()
