/*
 * Receives the read-all result. The empty default body lets implementers ignore it, and failures
 * arrive with result null.
 */
package com.pelleren.burgerking.presenter.noti

import com.pelleren.burgerking.model.AppNotificationModel
import com.pelleren.sdk.service.model.BzbsResponse

interface AppNotificationView{
    fun responseAppReadAllNotification(success: Boolean = false, response: BzbsResponse? = null, result: AppNotificationModel? = null) {}
}
