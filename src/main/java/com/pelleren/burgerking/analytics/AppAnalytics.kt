package com.pelleren.burgerking.analytics

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelleren.burgerking.App
import com.pelleren.sdk.utils.value
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import org.matomo.sdk.extra.TrackHelper

/**
 * @method Activity.trackScreen AnalyticsUtils
 * @param [screen] A screen tracking name
 * */
fun Activity.trackScreen(screen: String) {
    App.analyticsUtils?.sendAnalyticsScreen(screen)
    App.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
    }
    TrackHelper.track().screen(screen).with(App.tracker)
}

/**
 * @method Fragment.trackScreen AnalyticsUtils
 * @param [screen] A screen tracking name
 * */
fun Fragment.trackScreen(screen: String) {
    App.analyticsUtils?.sendAnalyticsScreen(screen)
    val hostActivity = activity
    // analyticsUtils has already been sent by now, so a detached or finishing fragment still
    // records that screen but skips Firebase and Matomo.
    if (hostActivity == null || hostActivity.isFinishing) return
    App.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
    }
    TrackHelper.track().screen(screen).with(App.tracker)
}

/**
 * @method trackEvent AnalyticsUtils
 * @param [category] A value below screen name
 * @param [event] An event name
 * @param [label] extra event
 * @param [point] An optional event value
 * */
fun trackEvent(
    category: String, event: String? = null,
    label: String? = null, point: Long? = null
) {
    val bundle = Bundle()
    event?.let { bundle.putString("events", it) }
    label?.let {
        // Labels longer than 100 characters are stored as their first 99, so a 150-character label
        // becomes 99 characters; a 100-character label is kept whole.
        if (it.length>100) {
            bundle.putString("labels", it.substring(0,99))
        } else {
            bundle.putString("labels", it)
        }
    }
    point?.let { bundle.putLong(FirebaseAnalytics.Param.VALUE, it) }
    // Whitespace becomes underscores only for Firebase, so "Main Menu" is sent as "Main_Menu";
    // Matomo and analyticsUtils receive the raw category.
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category.replace(Regex("\\s"), "_"))

    val theEventTracker = TrackHelper.track()
        .event(category.value(), event.value())
        .name(label)
    point?.let { theEventTracker.value(it.toFloat()) }

    App.analyticsUtils?.sendAnalyticsEvent(
        category, event, label, point)
    App.firebaseAnalytics?.logEvent((event ?: category).replace(Regex("\\s"), "_"), bundle)

    theEventTracker.with(App.tracker)
}
