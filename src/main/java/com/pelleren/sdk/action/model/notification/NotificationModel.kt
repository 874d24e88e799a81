package com.pelleren.sdk.action.model.notification

import com.google.gson.annotations.SerializedName

/**
 * One entry of the user's notification list (noti). The keys are those of the app's
 * AppNotificationListModel, which reads the same list.
 */
class NotificationModel {
    @SerializedName("RowKey")
    var rowKey: String? = null

    /** Seconds since the epoch. */
    @SerializedName("CreateTime")
    var createTime: Long = 0

    @SerializedName("IsRead")
    var isIsRead: Boolean = false

    @SerializedName("ObjectType")
    var objectType: String? = null

    @SerializedName("Object")
    var `object`: ObjectEntity? = null

    class ObjectEntity {
        @SerializedName("Name")
        var name: String? = null
    }
}
