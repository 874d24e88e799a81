package com.pelleren.burgerking.testutil

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.CampaignHomeItem
import com.pelleren.burgerking.model.HomeItemModel
import com.pelleren.burgerking.ui.market_list.adapter.MenuListAdapter
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.landing.LandingPageActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.sdk.action.pref.Action
import com.pelleren.sdk.service.utils.ServiceUtils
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
     * A device as the app finds it on a phone (it has an ANDROID_ID, the app is signed), pointed at the stand-in server,
     * with a fresh install's empty storage: Robolectric makes a new application for each test, but Hawk, the sdk's
     * session cache and the HTTP cache are statics of the process that would outlive it.
     */
    fun boot(): com.pelleren.stubserver.StubServer {
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        Action.clearData()
        ServiceUtils.clearData()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("5eed"))
        // The tap guards remember the last tap's clock time, and each test's clock starts again.
        for (guard in listOf(com.pelleren.sdk.utils.ClickUtils, com.pelleren.sdk.utils.ClickDebouncer))
            guard.javaClass.getDeclaredField("last").apply { isAccessible = true }.setLong(guard, 0L)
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

    /**
     * Starts the app from its launcher icon: the splash, then each screen the app opens, launched as the system would
     * ([onScreen] sees each one as the app leaves it, the main screen once its home tab has its menu). Where a first
     * start waits for the user, it taps on as a user does: the welcome dashboard's enter button once its pages show,
     * the landing page's close button once its entries show.
     */
    fun launch(onScreen: (Activity) -> Unit = {}): MainActivity {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            if (screen is MainActivity) {
                val main: MainActivity = screen
                waitFor("the home tab's menu") { homeRows(main).any { it is CampaignHomeItem } }
                onScreen(main)
                return main
            }
            var next: Intent? = null
            var tapped = false
            waitFor("the screen after ${screen.javaClass.simpleName}", 30000) {
                next = generateSequence { nextStarted() }.firstOrNull { it.component != null }
                if (next == null && !tapped) tapped = tap(screen)
                next != null
            }
            onScreen(screen)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<out Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    /** The rows of the main screen's home tab (its menu list), as its adapter holds them. */
    fun homeRows(main: MainActivity): List<HomeItemModel> = (main.supportFragmentManager.findFragmentByTag("main")?.view
        ?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? MenuListAdapter)?.items ?: emptyList()

    private fun tap(screen: Activity): Boolean {
        val (list, button) = when (screen) {
            is DashboardActivity -> R.id.view_pager to R.id.text_view_enter_application
            is LandingPageActivity -> R.id.recyclerView to R.id.btn_close
            else -> return false
        }
        val shown = screen.findViewById<View>(list).let {
            (it as? androidx.viewpager.widget.ViewPager)?.adapter?.count ?: (it as? RecyclerView)?.adapter?.itemCount ?: 0
        }
        return shown > 0 && screen.findViewById<View>(button).performClick()
    }
}
