package com.pelleren.burgerking.ui.more

import android.content.Intent
import android.widget.CheckBox
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.ui.contact_us.ContactUsActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.term_and_conditions.TermAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MoreTest {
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
        menu.rowWith("Language").findViewById<CheckBox>(R.id.ic_toggle_locale).performClick()
        Host.waitFor("Thai") { user.locale == "1054" && main.binding.bottomNavBar.getBinding().tvMore.text == "เพิ่มเติม" }
        menu.rowWith("ร้านค้า")  // the rows are shown again, in Thai

        menu.rowWith("ภาษา").findViewById<CheckBox>(R.id.ic_toggle_locale).performClick()
        Host.waitFor("English") { user.locale == "1033" && main.binding.bottomNavBar.getBinding().tvMore.text == "More" }
        menu.rowWith("Stores")
    }

    @Test
    fun contactUsDialsAndTheTermsShowTheirCurrentVersion() {
        Session.member()
        val main = Session.main()
        val menu = moreTab(main).binding.rvGuestMenu
        menu.rowWith("Contact us").performClick()
        Host.follow(ContactUsActivity::class.java).binding.btnCallNow1.performClick()
        val dial = Host.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1000", dial.data.toString())

        menu.rowWith("Terms and conditions").performClick()
        val terms = Host.follow(TermAndConditionsActivity::class.java)
        val web = shadowOf(terms.findViewById<android.webkit.WebView>(R.id.web_view))
        Host.waitFor("the terms text") { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data, web.lastLoadDataWithBaseURL.data.contains("Terms and conditions"))
    }
}
