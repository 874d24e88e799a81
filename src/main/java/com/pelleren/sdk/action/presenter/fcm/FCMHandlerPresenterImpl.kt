/*
 * Turns a notification Intent into a call on FCMHandlerView, chosen by the RemoteNotificationType
 * stored in its extras. It checks the stored token before anything else: with no token the view is
 * told to log out and the intent is ignored. Otherwise it reads every string extra up front,
 * defaulting each to "", so the view methods always receive non-null strings. It then calls
 * exactly one view method for the notification type.
 */
package com.pelleren.sdk.action.presenter.fcm

import android.content.Intent
import com.pelleren.sdk.action.model.notification.RemoteNotiCons
import com.pelleren.sdk.action.model.notification.RemoteNotificationType
import com.pelleren.sdk.action.pref.token

/**
 * The view is optional. With a null view the extras are still read, but no callback runs.
 */
class FCMHandlerPresenterImpl (val view : FCMHandlerView? = null) : FCMHandlerPresenter  {
    override fun initNotification(intent: Intent?) {
        // This check runs before the intent is examined, so logout happens even when the intent is
        // null.
        if (token.isNullOrEmpty()){
            view?.logout()
        }else {

            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    val type = extras.getString(RemoteNotiCons.KEY_TYPE)
                    val id = extras.getString(RemoteNotiCons.KEY_ID) ?: ""
                    val agency = extras.getString(RemoteNotiCons.KEY_AGENCY) ?: ""
                    val message = extras.getString(RemoteNotiCons.KEY_MESSAGE) ?: ""
                    val url = extras.getString(RemoteNotiCons.KEY_URL) ?: ""
                    val stamp = extras.getString(RemoteNotiCons.KEY_STAMP) ?: ""
                    val stamp_id = extras.getString(RemoteNotiCons.KEY_STAMP_ID) ?: ""
                    val issuer = extras.getString(RemoteNotiCons.KEY_ISSUER) ?: ""
                    val buzz_key = extras.getString(RemoteNotiCons.KEY_BUZZ_KEY) ?: ""
                    val package_no = extras.getString(RemoteNotiCons.KEY_PACKAGE_NO) ?: ""
                    // The safe cast gives null when the extra is missing or holds another type. In
                    // that case the let block is skipped and no view method runs at all, not even
                    // notificationNone.
                    val notiType = extras.getSerializable(RemoteNotiCons.KEY_NOTI_TYPE) as? RemoteNotificationType
                    notiType?.let {
                        // CONTENT and MESSAGE both go to notificationMessage. Types not listed
                        // here fall through to notificationNone, which also receives the original
                        // intent so the view can read extras this method does not unpack.
                        when (it) {
                            RemoteNotificationType.CAMPAIGN -> view?.notificationCampaign(id, it)
                            RemoteNotificationType.CONTENT -> view?.notificationMessage(message, it)
                            RemoteNotificationType.EVENT -> view?.notificationEvent(id, it)
                            RemoteNotificationType.MEDIA -> view?.notificationMedia(id, it)
                            RemoteNotificationType.ADS -> view?.notificationAds(id, it)
                            RemoteNotificationType.BADGE -> view?.notificationBadge(id, message, it)
                            RemoteNotificationType.MESSAGE -> view?.notificationMessage(message, it)
                            RemoteNotificationType.LINK -> view?.notificationLink(url, it)
                            RemoteNotificationType.COMMENT_REQUEST_HELP -> view?.notificationCommentRequestHelp(it)
                            RemoteNotificationType.COMMENT_REVIEW -> view?.notificationCommentReview(buzz_key, it)
                            RemoteNotificationType.COMMENT_REPLY -> view?.notificationCommentReply(buzz_key, it)
                            RemoteNotificationType.CAT -> view?.notificationCategory(id, agency, it)
                            // The arguments go in the order stamp id, issuer, stamp, matching the
                            // notificationStamp parameters.
                            RemoteNotificationType.STAMP -> view?.notificationStamp(stamp_id, issuer, stamp, it)
                            RemoteNotificationType.DASHBOARD -> view?.notificationDashboard(id, it)
                            RemoteNotificationType.RESUME -> view?.notificationResume(id, it)
                            RemoteNotificationType.MARKET_PLACE -> view?.notificationMarketPlace(it)
                            RemoteNotificationType.CART -> view?.notificationCart(it)
                            RemoteNotificationType.EWALLET_PAY -> view?.notificationEWalletPay(it)
                            // The generic id extra becomes the order id argument. This branch and
                            // the next pass no notification type.
                            RemoteNotificationType.ECOMMERCEREVIEW -> view?.notificationRating(id, package_no, message)
                            RemoteNotificationType.ECOMMERCEORDERUPDATE -> view?.notificationMyOrder()
                            else -> view?.notificationNone(it, intent)
                        }
                    }
                }
            }
        }
    }


}
