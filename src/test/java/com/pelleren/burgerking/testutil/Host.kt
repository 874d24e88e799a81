package com.pelleren.burgerking.testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part in tests: runs the main looper (with its clock) while the app's requests go to the stand-in
 * server on background threads, and follows the activities that the app starts.
 */
object Host {
    /**
     * A device as the app finds it on a phone (it has an ANDROID_ID), pointed at the stand-in server. The sdk keeps
     * its session in memory too, and the test JVM reuses the classes: an earlier test's session is forgotten.
     */
    fun boot(): com.pelleren.stubserver.StubServer {
        com.pelleren.sdk.action.pref.Action.clearData()
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        return Backend.server
    }

    /** Runs the main looper, 100 ms of clock at a time, until [done] holds; fails after [timeoutMs] of real time. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for [ms] of clock time (and a little real time for answers in flight). */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            left -= 100
        }
    }

    /** The next activity the app started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity of [type] and launches it as the system would. */
    fun <T : Activity> follow(type: Class<T>, timeoutMs: Long = 15000): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}", timeoutMs) {
            var next = nextStarted()
            while (next != null && next.component?.className != type.name) next = nextStarted()
            intent = next
            next != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
