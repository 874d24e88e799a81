/*
 * Turns incoming push messages into notifications that open MainActivity when tapped, and passes
 * refreshed messaging tokens on. onMessageReceived reads the string fields of the data payload,
 * picks a RemoteNotificationType from the "type" field, and fills a RemoteNotificationModel with
 * the fields that type uses. The non-null fields are copied into a Bundle, which setBigPicture
 * attaches to an Intent for MainActivity. setBigPicture may download an image, builds the
 * notification with or without a big-picture style, registers the channel on Android O and above,
 * and posts the notification under an id taken from the clock.
 */
package com.pelleren.burgerking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.sdk.action.model.notification.RemoteNotiCons
import com.pelleren.sdk.action.model.notification.RemoteNotificationModel
import com.pelleren.sdk.action.model.notification.RemoteNotificationType
import com.pelleren.sdk.action.pref.saveTokenFCM
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Receives Firebase Cloud Messaging callbacks and keeps no fields of its own between messages.
 */
class FCMIntentService : FirebaseMessagingService() {
    /**
     * Called with a new registration token, which is handed to saveTokenFCM.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        saveTokenFCM(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the data map is read, so a notification block in the message plays no part here.
        // Every field except alert goes through value(), while message keeps the raw alert string,
        // which may be null.
        val collapseKey = remoteMessage.data["collapse_key"].value()
        val from = remoteMessage.data["from"].value()
        val type = remoteMessage.data["type"].value()
        val message = remoteMessage.data["alert"]
        val objectId = remoteMessage.data["object_id"].value()
        val subject = remoteMessage.data["subject"].value()
        val agencyId = remoteMessage.data["agency_id"].value()
        val url = remoteMessage.data["url"].value()

        // The model starts with the raw type and message. Each branch below sets the enum and only
        // the fields that type uses, so the other fields keep their defaults.
        val remoteNotification = RemoteNotificationModel().apply {
            this.type = type
            this.message = message
        }
        // Unrecognised or missing types fall to the else branch as NONE, with only the message.
        when (type) {
            "dashboard" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.MARKET_PLACE
                remoteNotification.message = message
                remoteNotification.id = objectId
            }
            "resume" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.RESUME
                remoteNotification.id = objectId
            }
            "ads" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.ADS
                remoteNotification.id = objectId
                remoteNotification.agencyId = agencyId
            }
            "cat" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.CAT
                remoteNotification.id = objectId
                remoteNotification.agencyId = agencyId
                remoteNotification.message = message
            }
            "cart" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.CART
                remoteNotification.message = message
            }
            "link" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.LINK
                remoteNotification.id = objectId
                remoteNotification.message = message
                remoteNotification.url = url
            }
            "badge" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.BADGE
                remoteNotification.id = objectId
                // A badge message triggers blinkPoint with the object id only when the running
                // Application is App. The notification is still posted afterwards.
                val baseApp = application
                if (baseApp is App) {
                    baseApp.blinkPoint(remoteNotification.id.value())
                }
            }
            "stamp" -> {
                // object_id holds the stamp id and the issuer, separated by a pipe. For example,
                // "s1|shop" gives stampId "s1" and issuer "shop". With no pipe, the whole value is
                // the stamp id, and getOrNull yields null for the issuer before value() is
                // applied.
                val stampStr = objectId.split("|")
                val stampId = stampStr[0].value()
                val issuer = stampStr.getOrNull(1).value()
                remoteNotification.stamp = message
                remoteNotification.stampId = stampId
                remoteNotification.issuer = issuer
                remoteNotification.remoteNotificationType = RemoteNotificationType.STAMP
            }
            "marketplace" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.MARKET_PLACE
                remoteNotification.message = message
            }
            "comment" -> {
                // A pipe in object_id marks a comment, and the text before the first pipe becomes
                // buzzKey. An "f-" anywhere in the id picks reply over review: "abc|f-9" gives
                // buzzKey "abc" and type "reply". With no pipe, the message is a help request. The
                // type string is overwritten, so the bundle carries reply, review or request_help
                // instead of comment.
                val index = objectId.indexOf("|")
                if (index > -1) {
                    remoteNotification.buzzKey = objectId.substring(0, index).value()
                    if (objectId.contains("f-")) {
                        remoteNotification.remoteNotificationType =
                            RemoteNotificationType.COMMENT_REPLY
                        remoteNotification.type = "reply"
                    } else {
                        remoteNotification.remoteNotificationType =
                            RemoteNotificationType.COMMENT_REVIEW
                        remoteNotification.type = "review"
                    }
                } else {
                    remoteNotification.remoteNotificationType =
                        RemoteNotificationType.COMMENT_REQUEST_HELP
                    remoteNotification.type = "request_help"
                }
            }
            "message" -> remoteNotification.remoteNotificationType = RemoteNotificationType.MESSAGE
            "ewallet_pay" -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.EWALLET_PAY
                remoteNotification.id = objectId
            }
            "campaign", "event", "media" -> {
                // The inner when only picks the enum. All three types then share the id, agency
                // and url fields.
                when (type) {
                    "media" -> {
                        remoteNotification.remoteNotificationType = RemoteNotificationType.MEDIA
                    }
                    "campaign" -> {
                        remoteNotification.remoteNotificationType = RemoteNotificationType.CAMPAIGN
                    }
                    "event" -> {
                        remoteNotification.remoteNotificationType = RemoteNotificationType.EVENT
                    }
                }
                remoteNotification.id = objectId
                remoteNotification.agencyId = agencyId
                remoteNotification.url = url
            }
            else -> {
                remoteNotification.remoteNotificationType = RemoteNotificationType.NONE
                remoteNotification.message = message
            }
        }
        // Only non-null fields become extras, so MainActivity finds a missing key rather than a
        // null value. KEY_NOTI_TYPE is the one entry that is always written.
        val bundle = Bundle()
        remoteNotification.type?.apply {
            bundle.putString(RemoteNotiCons.KEY_TYPE, this)
        }
        remoteNotification.id?.apply {
            bundle.putString(RemoteNotiCons.KEY_ID, this)
        }
        remoteNotification.agencyId?.apply {
            bundle.putString(RemoteNotiCons.KEY_AGENCY, this)
        }
        remoteNotification.message?.apply {
            bundle.putString(RemoteNotiCons.KEY_MESSAGE, this)
        }
        remoteNotification.url?.apply {
            bundle.putString(RemoteNotiCons.KEY_URL, this)
        }
        bundle.putSerializable(RemoteNotiCons.KEY_NOTI_TYPE, remoteNotification.remoteNotificationType)
        remoteNotification.stamp?.apply {
            bundle.putString(RemoteNotiCons.KEY_STAMP, this)
        }
        remoteNotification.stampId?.apply {
            bundle.putString(RemoteNotiCons.KEY_STAMP_ID, this)
        }
        remoteNotification.issuer?.apply {
            bundle.putString(RemoteNotiCons.KEY_ISSUER, this)
        }
        remoteNotification.buzzKey?.apply {
            bundle.putString(RemoteNotiCons.KEY_BUZZ_KEY, this)
        }
        setBigPicture(remoteNotification, bundle)
    }

    /**
     * Builds and posts one notification per call. It also adds to the caller's Bundle, which
     * becomes the extras of the launch intent.
     */
    private fun setBigPicture(remoteNotification: RemoteNotificationModel, bundle: Bundle) {
        // The clock value is cut to its low 32 bits, so it may be negative. It serves both as the
        // notification id and as the PendingIntent request code, which gives each message its own
        // entry and its own intent extras.
        val notificationId = System.currentTimeMillis().toInt()
        var imgUrl = remoteNotification.url
        // The media, campaign, event and ads types ignore the url field and use the server's large
        // campaign picture: id "42" becomes basePath + "campaign/42/picture?type=large". Of the
        // other types, only the link branch sets url.
        when (remoteNotification.type) {
            "media", "campaign", "event", "ads" -> {
                imgUrl = BzbsInstance.getInstance().basePath + "campaign/" + remoteNotification.id + "/picture?type=large"

            }
        }

        val style = NotificationCompat.BigPictureStyle()
        style.setBigContentTitle(getString(R.string.app_name))
        // The summary is the alert text, which may be null.
        style.setSummaryText(remoteNotification.message)

        val options = BitmapFactory.Options()
        // With inScaled false, the image is decoded at its own pixel size instead of being scaled
        // for screen density.
        options.inScaled = false
        var remote_picture: Bitmap? = null
        // The picture is fetched synchronously before the notification is posted, so a slow server
        // delays it. An IOException, or data that decodeStream cannot decode, leaves the picture
        // null, and the plain layout is built.
        if (!emptyOrNull(imgUrl)) {
            try {
                val url = URL(imgUrl)
                // use closes the stream after decoding, even when decoding throws.
                remote_picture = (url.content as InputStream).use { BitmapFactory.decodeStream(it, null, options) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        if (remote_picture != null && imgUrl.notEmptyOrNull()) {
            style.bigPicture(remote_picture)
        }

        var pIntent: PendingIntent? = null
        val contentTitle = getString(R.string.app_name)
        val contentText = remoteNotification.message
        val intent = Intent(this, MainActivity::class.java)
        // Marks the extras so that MainActivity can tell it was opened from a notification.
        bundle.putBoolean("notification", true)
        intent.putExtras(bundle)
        // From Android 12, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there, and FLAG_UPDATE_CURRENT replaces the extras of a matching intent. Earlier
        // versions use FLAG_ONE_SHOT, so their intent can be sent only once.
        pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
        }
        // One string resource serves as both the channel id and the channel name.
        val channelId = getString(R.string.fb_app_id)
        val channelName = getString(R.string.fb_app_id)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The big-picture style and the wearable background are applied only when an image was
        // decoded. Otherwise the builder is the same without them.
        val notification = if (remote_picture != null && imgUrl != "") {
            NotificationCompat
                .Builder(this, channelId)
                .setSmallIcon(notificationIcon)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setContentTitle(contentTitle)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentText(contentText)
                .setStyle(style)
                .extend(NotificationCompat.WearableExtender().setBackground(remote_picture))
                .setSound(alarmSound)
                .build()
        } else {
            NotificationCompat
                .Builder(this, channelId)
                .setSmallIcon(notificationIcon)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setContentTitle(contentTitle)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentText(contentText)
                .setSound(alarmSound)
                .build()
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // FLAG_ONLY_ALERT_ONCE is set after build, so sound and alerts happen only when no
        // notification with this id is already showing.
        notification.flags = notification.flags.or(Notification.FLAG_ONLY_ALERT_ONCE)
        // On Android O and above, a notification needs a registered channel. Creating a channel
        // whose id already exists keeps its current settings, so the high importance takes effect
        // only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notificationId, notification)
    }


    /**
     * The launcher icon is used as the small status-bar icon.
     */
    private val notificationIcon: Int
        get() = R.mipmap.ic_launcher
}
