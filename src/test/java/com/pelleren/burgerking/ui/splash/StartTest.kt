/*
 * Robolectric tests of app start-up against the server that Host.boot returns. They cover a first
 * start that signs in as the device's guest and reaches MainActivity, the path from the welcome
 * pages to a landing tile, the maintenance panel that stops start-up, and a start with a stored
 * member login. Host.launch runs the chain of screens from SplashActivity. The tests then compare
 * the stored skip-login flag and token with the server's user for that token, and check the home
 * rows built from the server's dashboard and menu.
 */
package com.pelleren.burgerking.ui.splash

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.BannersHomeItem
import com.pelleren.burgerking.model.CampaignHomeItem
import com.pelleren.burgerking.model.CategoriesHomeItem
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.landing.LandingPageActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class StartTest {
    /**
     * Reads the text of the TextView with the given id as a String, for the header checks.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun firstStartReachesMainScreenAsGuest() {
        val server = Host.boot()
        val screens = mutableListOf<String>()
        // The callback records each started activity's simple name, which gives the order of
        // screens the start went through.
        val main = Host.launch { screens += it.javaClass.simpleName }

        assertEquals(listOf("SplashActivity", "DashboardActivity", "LandingPageActivity", "MainActivity"), screens)
        // signed in as this device's guest
        assertTrue(isSkipLogin())
        // The stored token must belong to a server user who is not a member. Its uuid is the same
        // value that storedLoginStartsAsThatMember passes to callApiUsername.
        val guest = server.userOfToken(getToken())
        assertFalse(guest.member)
        assertEquals("9774d56d682e549c", guest.uuid)
        // the home tab shows the stand-in's dashboard (banners) and menu
        val rows = Host.homeRows(main)
        assertEquals(listOf("Flame Burger", "Cheese Burger", "Crispy Chicken", "French Fries", "Cola"),
            rows.filterIsInstance<BannersHomeItem>().single().dashboardModel.subcampaigndetails.map { it.line1 })
        assertEquals(listOf("Burgers", "Chicken", "Sides & Drinks"), rows.filterIsInstance<CategoriesHomeItem>().single().categories.map { it.name_en })
        assertEquals(listOf("Flame Burger", "Cheese Burger"), rows.filterIsInstance<CampaignHomeItem>().map { it.campaign.name })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_sign_in).visibility)
    }

    /** On a first start the landing page's tiles are ways in: the store tile opens the store picking. */
    @Test
    fun landingTileOpensItsScreen() {
        Host.boot()
        // The splash is built directly rather than through Host.launch, so each following screen
        // is taken by hand with Host.follow.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = Host.follow(DashboardActivity::class.java)
        // The pager's adapter may not be set yet, hence the ?: 0.
        Host.waitFor("the welcome pages") { (welcome.findViewById<ViewPager>(R.id.view_pager).adapter?.count ?: 0) > 0 }
        welcome.findViewById<View>(R.id.text_view_enter_application).performClick()
        val landing = Host.follow(LandingPageActivity::class.java)
        val tiles = landing.findViewById<RecyclerView>(R.id.recyclerView)
        // Four tiles must be laid out. The child at index 1 is the one whose image must open
        // BranchActivity.
        Host.waitFor("the tiles") { tiles.childCount == 4 }
        tiles.getChildAt(1).findViewById<View>(R.id.img).performClick()
        Host.follow(BranchActivity::class.java)
    }

    @Test
    fun maintenanceShowsInSplashAndGoesNoFurther() {
        val server = Host.boot()
        // Maintenance is switched on at the server, and the finally block switches it off again
        // even when an assertion fails.
        server.setMaintenance(true)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            Host.waitFor("the maintenance panel") { splash.findViewById<View>(R.id.maintenance_container).isShown }
            assertEquals("Maintenance", splash.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("We are improving our service", splash.findViewById<TextView>(R.id.tv_maintenance_en).text.toString())
            assertEquals("ปิดปรับปรุงระบบ", splash.findViewById<TextView>(R.id.tv_maintenance_th).text.toString())
            // After 8000 ms of idle time, no intent with a component may have been started (that
            // is, no next screen), and no token may be stored.
            Host.idle(8000)
            assertNull(generateSequence { Host.nextStarted() }.firstOrNull { it.component != null })
            // orEmpty treats a null token the same as an empty one.
            assertEquals("", getToken().orEmpty())
        } finally {
            server.setMaintenance(false)
        }
    }

    @Test
    fun storedLoginStartsAsThatMember() {
        val server = Host.boot()
        // addMember takes a phone number, PIN and name. The 120 points are what the header must
        // show later.
        val member = server.addMember("0891234567", "246813", "Malee")
        server.givePoints(member.id, 120, "Welcome")
        // who accepted the current terms and privacy policy when registering
        synchronized(server.data) { member.terms = server.data.termsVersion; member.privacy = server.data.privacyVersion }
        // what the PIN login screen stores after the member's sign-in
        var login: LoginModel? = null
        // The SDK's login presenter makes a username sign-in against the server. Its view callback
        // only keeps the LoginModel, which stays null until the response arrives.
        LoginPresenterImpl(RuntimeEnvironment.getApplication(), object : LoginView {
            override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) { login = result }
        }).callApiUsername("android_burgerking", "YOUR_APP_ID", "9774d56d682e549c", "", "", "0891234567", "246813")
        Host.waitFor("the member's sign-in") { login != null }
        // Together with login.save(), this leaves the prefs as a member sign-in would, so
        // Host.launch starts as that member.
        saveSkipLogin(false)
        login.save()

        val main = Host.launch()
        // The points and the greeting both come in after launch, hence the wait for both together.
        Host.waitFor("the member's points and name") { main.text(R.id.tv_point_start) == "120" && main.text(R.id.tv_greeting).contains("Malee") }
        assertFalse(isSkipLogin())
        // The token in use after launch must still map to the member at the server.
        assertEquals(member.id, server.userOfToken(getToken()).id)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_sign_in).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_point_start).visibility)
    }
}
