package com.pelleren.sdk.action.presenter.notification

import com.pelleren.sdk.action.model.notification.NotificationModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/** The user's notifications: the list, the unread count, and marking them read. */
interface NotificationPresenter {
    fun callApiListNotification(appId: String? = BzbsInstance.instance.appId,
                                tokenBzbs: String? = token,
                                rowKey: String? = null,
                                sortBy: String = "createdate")

    /** Marks every unread item read, locally and on the server. */
    fun callApiReadNotificationAll(appId: String? = BzbsInstance.instance.appId,
                                   tokenBzbs: String? = token,
                                   items: ArrayList<NotificationModel>)

    /** rowKey: one row key, or several joined with commas. */
    fun callApiReadNotification(appId: String? = BzbsInstance.instance.appId,
                                tokenBzbs: String? = token,
                                rowKey: String?)

    fun callApiCountNotification(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token)
}
