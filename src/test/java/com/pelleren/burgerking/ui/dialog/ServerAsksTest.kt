package com.pelleren.burgerking.ui.dialog

import android.content.Intent
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.landing.LandingPageActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.sdk.action.pref.getNextResume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Dialogs the server's answers call up: new terms to accept, and a newer version of the app. */
@RunWith(HostRunner::class)
class ServerAsksTest {
    private val data get() = Backend.server.data

    @Test
    fun newTermsAreShownAndTheirAcceptanceIsKept() {
        Host.boot()
        synchronized(data) { data.termsVersion = "2" }
        val user = Session.member().also { synchronized(data) { it.terms = "1" } }
        Session.main()
        Host.waitFor("the new terms") { dialogText().contains("Version 2") }
        assertTrue(dialogText(), dialogText().startsWith("Terms and conditions"))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        Host.waitFor("the consent kept") { synchronized(data) { user.terms == "2" } }
        Host.idle(2000)
        assertFalse("asked again", dialogText().contains("Version 2"))
        synchronized(data) { data.termsVersion = "1" }
    }

    @Test
    fun aNewerVersionIsOfferedAndAnOldOneMustUpdate() {
        Host.boot()
        synchronized(data) { data.latestAppVersion = "1.1" }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Host.follow(DashboardActivity::class.java).binding.textViewEnterApplication.performClick()
        Host.follow(LandingPageActivity::class.java)
        Host.waitFor("the update offer") { dialogText().contains("A new version of") }
        assertTrue(dialogText(), dialogText().contains("You can keep using"))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        val store = Host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.pelleren.burgerking", store.data.toString())

        synchronized(data) { data.minimumAppVersion = "1.1" }
        Robolectric.buildActivity(LandingPageActivity::class.java).setup()
        Host.waitFor("the forced update") { dialogText().contains("is required") }
        val cancel = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_negative)
        assertEquals(android.view.View.GONE, cancel.visibility)
        assertTrue(getNextResume() > System.currentTimeMillis())
        synchronized(data) { data.latestAppVersion = "1.0"; data.minimumAppVersion = "1.0" }
    }
}
