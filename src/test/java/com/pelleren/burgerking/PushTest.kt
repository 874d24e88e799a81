/*
 * Drives push messages through the app's Firebase messaging service under Robolectric and checks
 * the notifications it posts and where they lead. Each test signs a member in with Session.member,
 * then deliver hands an intent to Firebase's broadcast processor, picks up the service start that
 * the processor asks for, and runs FCMIntentService by hand with that start intent. The
 * notification manager's shadow yields what was posted, and the notification's content intent is
 * replayed into MainActivity to check what that screen shows or starts next. Host.waitFor pumps
 * the main looper until each step has finished, so no result is read before the app has produced
 * it.
 */
package com.pelleren.burgerking

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.sdk.action.model.notification.RemoteNotiCons
import com.pelleren.sdk.action.pref.Action
import com.pelleren.sdk.action.pref.getTokenFCM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * HostRunner resets Hawk and the sdk's in-memory session before each test and cancels HTTP calls
 * after it, so each test starts without a stored session.
 */
@RunWith(HostRunner::class)
class PushTest {
    /**
     * A getter, not a stored value: each read fetches the application that Robolectric built for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Hands [intent] to the app as Firebase does (its broadcast processor starts the messaging service). */
    private fun deliver(intent: Intent) {
        // The processor does not run the service itself; it asks for a service start, and
        // Robolectric only records that start.
        FcmBroadcastProcessor(app).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        var started: Intent? = null
        // Each read of nextStartedService takes one entry off the recorded queue, so the first
        // non-null entry is kept in started.
        Host.waitFor("the messaging service") { started = shadowOf(app).nextStartedService; started != null }
        // The message is handled only here: the service is created with the recorded intent and
        // given onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(FCMIntentService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun aMessageIsShownOnTheAppChannelAndOpensTheMainScreenWithIt() {
        Session.member()
        // A new token comes first, and the wait shows that the service stored it through the sdk
        // before any message arrives.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        Host.waitFor("the new push token") { getTokenFCM() == "fcm-token-2" }

        // The type extra chooses the kind of notification; these tests send message, stamp and
        // link.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "message")
            .putExtra("alert", "Your order is on its way").putExtra("object_id", "n1"))
        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(system)
        Host.waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted, so a duplicate post breaks
        // the test.
        val notification = manager.allNotifications.single()
        // The channel is named by the fb_app_id string resource, and the next check proves that
        // the channel was created, not just named.
        assertEquals(app.getString(R.string.fb_app_id), notification.channelId)
        assertNotNull(system.getNotificationChannel(notification.channelId))
        assertEquals("Your order is on its way", notification.extras.getString("android.text"))

        // savedIntent is the Intent that the PendingIntent wraps, which Robolectric keeps
        // readable.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        // Opening MainActivity with that intent must bring up a dialog that shows the alert text.
        Host.waitFor("the message on the main screen") { dialogText().contains("Your order is on its way") }
    }

    @Test
    fun aStampCarriesItsIdAndIssuer() {
        Session.member()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "stamp")
            .putExtra("alert", "A stamp for you").putExtra("object_id", "s7|issuer-3"))
        Host.waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        val open = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals("s7", open.getStringExtra(RemoteNotiCons.KEY_STAMP_ID))
        assertEquals("issuer-3", open.getStringExtra(RemoteNotiCons.KEY_ISSUER))
        // a stamp without an issuer is still shown
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "stamp")
            .putExtra("alert", "Another stamp").putExtra("object_id", "s8"))
        // The count must reach two, so the stamp without a bar is posted beside the first
        // notification rather than replacing it.
        Host.waitFor("the second notification") { manager.allNotifications.size == 2 }
    }

    @Test
    fun aLinkOpensInTheBrowserAndASignedOutDeviceStartsAgain() {
        Session.member()
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "link")
            .putExtra("alert", "Summer deals").putExtra("object_id", "n2").putExtra("url", "https://promo.example/summer"))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Host.waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        val open = shadowOf(manager.allNotifications.single().contentIntent).savedIntent

        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        // nextStarted returns the activity that MainActivity started; a VIEW intent carrying the
        // url means the link is handed to the browser.
        val browser = Host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://promo.example/summer", browser.data.toString())

        // Clearing the sdk's stored data signs the device out before the same notification intent
        // is opened again.
        Action.clearData()  // the session is gone when the notification is opened
        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        // Each poll takes one started intent off the queue, so the wait ends as soon as a
        // SplashActivity start turns up among them.
        Host.waitFor("the start again") { Host.nextStarted()?.component?.className == SplashActivity::class.java.name }
    }
}
