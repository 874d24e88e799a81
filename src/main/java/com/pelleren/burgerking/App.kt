/*
 * Sets up shared services once when the process starts: date-time support, Firebase, the loyalty
 * SDK service layer, Facebook app events, Places, a Matomo tracker, a notification channel and App
 * Center. The analytics clients are stored in companion fields so code without a context can reach
 * them. A lifecycle callback fetches the FCM token on each activity resume and remembers that
 * activity, which blinkPoint uses later. attachBaseContext and onConfigurationChanged apply a
 * locale only while no token is stored.
 */
package com.pelleren.burgerking

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.sdk.action.BzApplication
import com.pelleren.sdk.action.pref.saveTokenFCM
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.utils.ServiceUtils
import com.pelleren.sdk.utils.AnalyticsUtils
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getAppVersionNumber
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.setLanguage
import com.pelleren.sdk.utils.value
import com.facebook.appevents.AppEventsLogger
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import java.util.Locale
import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.CustomDimension
import org.matomo.sdk.extra.TrackHelper

class App : BzApplication() {
    /**
     * Last resumed activity. It is only assigned in onActivityResumed, and no callback resets it.
     */
    private var mActivity: Activity? = null

    /**
     * These fields stay null until onCreateApplication assigns them, so callers such as setUserId
     * use safe calls.
     */
    companion object {
        var tracker: Tracker? = null
        var facebookLogger: AppEventsLogger? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var analyticsUtils: AnalyticsUtils? = null
    }

    override fun onCreateApplication() {
        AndroidThreeTen.init(this)
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Gives the SDK its API base URL and the Facebook app id string resource, along with two
        // positional boolean flags.
        ServiceUtils.initialBzbsApplication(this, "https://api2.loyaltyhub.example/", getString(R.string.fb_app_id),true,false)
        facebookLogger = AppEventsLogger.newLogger(this)
        Logg.init(false)

        Places.initialize(this, getString(R.string.google_map_api_key))

        // Builds a Matomo tracker for the analytics endpoint with site id 19.
        tracker =
            TrackerBuilder.createDefault("https://analytics.loyaltyhub.example/matomo.php",19)
                .build(Matomo.getInstance(this))

        // Reports an app download event through the tracker just built.
        TrackHelper.track()
            .download()
            .with(tracker);

        val dimensions: TrackMe = TrackMe()
        // Custom dimension 1 holds the app label plus version; for example, a version of "3.2"
        // gives "android_burgerking 3.2".
        CustomDimension.setDimension(dimensions, 1, "android_burgerking ${getAppVersionNumber(this)}")

        tracker?.track(dimensions)

        // Notification channels exist only from API 26, so on older devices this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the channel id is the app id string resource
            val channel = NotificationChannel(
                getString(R.string.fb_app_id),
                getString(R.string.default_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            )
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        analyticsUtils = AnalyticsUtils(this, AnalyticsUtils.TARGET.PRODUCTION)
        AppCenter.start(
            this, "YOUR_APPCENTER_SECRET",
            Analytics::class.java, Crashes::class.java)

        // Only onActivityResumed does any work; every other callback is empty.
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // The catch means a failure while requesting the token still lets mActivity be
                // updated below.
                try {
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // saveTokenFCM is called only when the task succeeds, so a failed
                                // fetch leaves the stored token unchanged.
                                saveTokenFCM(task.result.value())
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    /**
     * Does nothing if no activity has resumed yet or the last one is not a
     * CustomBaseActivityBinding. The cast is repeated inside the runnable because mActivity may
     * change before the runnable runs.
     */
    fun blinkPoint(message: String = "") {
        (mActivity as? CustomBaseActivityBinding<*>)?.runOnUiThread {
            (mActivity as? CustomBaseActivityBinding<*>)?.blinkPoint(message)
        }
    }

    override fun attachBaseContext(base: Context) {
        try {
            // While the token is empty or null, the device default language is applied without its
            // country; for example, th_TH becomes Locale("th"). Any exception is printed, and the
            // base context is still attached.
            if (token.emptyOrNull()) {
                setLanguage(
                    base,
                    Locale(Locale.getDefault().language)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            // Same rule as attachBaseContext, except that it uses the locale from the new
            // configuration.
            if (token.emptyOrNull()) {
                setLanguage(
                    this,
                    newConfig.getLocale()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Declared external, so its body is supplied by native code through JNI.
     */
    external fun mapApiKey(): String
}

/**
 * Has no effect until onCreateApplication has built the tracker.
 */
fun setUserId(userId : String){
    App.tracker?.setUserId(userId)
}

fun setVersion(version : String){
    App.tracker
}
