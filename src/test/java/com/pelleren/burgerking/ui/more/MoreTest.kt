/*
 * Robolectric tests, run by HostRunner, that drive the More tab of MainActivity. They cover
 * switching the language and back, opening the contact, terms and points pages, and the guest
 * header against the member header with sign-out. Each test sets up a session with Session.member
 * or Session.guest, opens MainActivity through Session.main and reaches the fragment with moreTab.
 * The checks read both the UI text and the records held in Backend.server.data.
 */
package com.pelleren.burgerking.ui.more

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.ui.contact_us.ContactUsActivity
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.burgerking.ui.term_and_conditions.TermAndConditionsActivity
import com.pelleren.burgerking.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MoreTest {
    /**
     * Clicks the More button in the bottom bar, lets Host.idle run the pending work, and returns
     * the fragment tagged "main". The cast throws ClassCastException if the fragment under that
     * tag is not a MoreFragment.
     */
    private fun moreTab(main: MainActivity): MoreFragment {
        main.binding.bottomNavBar.getBinding().btnMore.performClick()
        Host.idle()
        return main.supportFragmentManager.findFragmentByTag("main") as MoreFragment
    }

    @Test
    fun theLanguageSwitchReloadsTheScreensInThaiAndBack() {
        val user = Session.member()
        val main = Session.main()
        val more = moreTab(main)
        val menu = more.binding.rvGuestMenu
        // Rows are found by their visible label, so after the switch the same toggle has to be
        // found under its Thai label.
        menu.rowWith("Language").findViewById<CheckBox>(R.id.ic_toggle_locale).performClick()
        // Both the user's locale code on the server and the bottom bar label must change, so the
        // setting reached the server and the screens were rebuilt.
        Host.waitFor("Thai") { user.locale == "1054" && main.binding.bottomNavBar.getBinding().tvMore.text == "เพิ่มเติม" }
        menu.rowWith("ร้านค้า")  // the rows are shown again, in Thai

        // Switching back must restore both the server's locale code and the English labels.
        menu.rowWith("ภาษา").findViewById<CheckBox>(R.id.ic_toggle_locale).performClick()
        Host.waitFor("English") { user.locale == "1033" && main.binding.bottomNavBar.getBinding().tvMore.text == "More" }
        menu.rowWith("Stores")
    }

    @Test
    fun contactUsDialsAndThePagesShowTheTermsAndThePoints() {
        Session.member()
        val main = Session.main()
        val more = moreTab(main)
        val menu = more.binding.rvGuestMenu
        menu.rowWith("Contact us").performClick()
        // Host.follow takes the activity that the row click started, and its first call button
        // must start a dial intent.
        Host.follow(ContactUsActivity::class.java).binding.btnCallNow1.performClick()
        // The !! fails the test with a NullPointerException if no intent was started.
        val dial = Host.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1000", dial.data.toString())

        menu.rowWith("Terms and conditions").performClick()
        val terms = Host.follow(TermAndConditionsActivity::class.java)
        val web = shadowOf(terms.findViewById<android.webkit.WebView>(R.id.web_view))
        // The terms page is loaded as HTML through loadDataWithBaseURL, so the shadow WebView's
        // record of that call is read; the record stays null until the text has been loaded.
        Host.waitFor("the terms text") { web.lastLoadDataWithBaseURL != null }
        // The message argument prints the loaded HTML when the assertion fails.
        assertTrue(web.lastLoadDataWithBaseURL.data, web.lastLoadDataWithBaseURL.data.contains("Terms and conditions"))

        // The info icon opens the points page by URL, and the user's locale code is carried in the
        // query; with English still selected that code is 1033.
        more.binding.icInfo.performClick()
        val points = shadowOf(Host.follow(WebViewActivity::class.java).binding.webView)
        assertEquals("https://rewards-web.example/crownpoint?locale=1033", points.lastLoadedUrl)
    }

    @Test
    fun aGuestIsOfferedTheSignInAndAMemberSeesTheLevelAndSignsOut() {
        Session.guest()
        // Each half calls Session.main again, so the More tab is built afresh, first for the guest
        // and then for the member.
        val guest = moreTab(Session.main()).binding
        assertEquals(View.VISIBLE, guest.cvSignIn.visibility)
        assertEquals(View.GONE, guest.cvProfile.visibility)
        assertEquals(View.GONE, guest.llSignOut.visibility)
        guest.tvSignIn.performClick()
        Host.follow(LoginActivity::class.java)

        val user = Session.member(name = "Malee")
        val member = moreTab(Session.main()).binding
        // The level text is waited on, whereas the name is asserted directly.
        Host.waitFor("the level") { member.tvLevel.text.contains("Silver") }
        assertEquals("Malee", member.tvName.text.toString())
        member.llSignOut.performClick()
        // The sign-out confirmation is found by its message string, and its positive button
        // confirms the sign-out.
        dialogWith(member.root.context.getString(R.string.drawer_popup_logout)).findViewById<View>(R.id.btn_positive).performClick()
        // Each check takes the next started intent, so earlier intents are passed over until one
        // targets SplashActivity.
        Host.waitFor("the start again") { Host.nextStarted()?.component?.className == SplashActivity::class.java.name }
        // The member's id must be gone from the server's token map, which shows the session was
        // closed at the server and not only on the device.
        Host.waitFor("the session closed") { synchronized(Backend.server.data) { !Backend.server.data.tokens.containsValue(user.id) } }
    }
}
