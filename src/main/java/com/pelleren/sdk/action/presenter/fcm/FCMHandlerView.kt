/*
 * Receiving side of the notification routing done by FCMHandlerPresenterImpl. Only logout is
 * abstract; every other method has an empty default body. An implementer must therefore supply
 * logout, and it may override only the notification kinds it handles, while the rest are silently
 * ignored.
 */
package com.pelleren.sdk.action.presenter.fcm

import android.content.Intent
import com.pelleren.sdk.action.model.notification.RemoteNotificationType

interface FCMHandlerView {
    fun logout()
    fun notificationMyOrder(){}
    /**
     * The presenter fills order_id from the notification's generic id extra.
     */
    fun notificationRating(order_id: String, package_no: String, message: String){}
    fun notificationEWalletPay(type: RemoteNotificationType){}
    fun notificationCommentReply(buzzKey: String, type: RemoteNotificationType){}
    fun notificationCommentRequestHelp(type: RemoteNotificationType){}
    fun notificationMessage(message: String, type: RemoteNotificationType){}
    fun notificationStamp(stampId: String, issuer: String, stamp: String, type: RemoteNotificationType){}
    fun notificationCommentReview(buzzKey: String, type: RemoteNotificationType){}
    fun notificationCampaign(id: String, type: RemoteNotificationType){}
    fun notificationEvent(id: String, type: RemoteNotificationType){}
    fun notificationCategory(id: String, agencyId: String, type: RemoteNotificationType){}
    fun notificationMedia(id: String, type: RemoteNotificationType){}
    fun notificationAds(id: String, type: RemoteNotificationType){}
    fun notificationBadge(id: String, alert: String, type: RemoteNotificationType){}
    fun notificationLink(url: String, type: RemoteNotificationType){}
    fun notificationDashboard(id: String, type: RemoteNotificationType){}
    fun notificationMarketPlace(type: RemoteNotificationType){}
    fun notificationCart(type: RemoteNotificationType){}
    fun notificationResume(id: String, type: RemoteNotificationType){}
    /**
     * The intent defaults to null. The presenter passes the original intent so an implementer can
     * read any extras for unhandled types.
     */
    fun notificationNone(type: RemoteNotificationType, intent: Intent? = null) {}

}
