/*
 * Drives DeepLinkActivity with view intents, the way the system delivers links, and checks which
 * screen each link form is routed to. open starts the link screen and returns the next intent the
 * host recorded. launch checks that the intent names the expected activity and then starts it, so
 * the routed screen can in turn open its own target, which Host.follow picks up. Signed-in tests
 * call Session.member first. The signed-out test only boots the host, so its links go to login
 * carrying the page and the id.
 */
package com.pelleren.burgerking.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.my_order.fragment.MyOrderFragment
import com.pelleren.burgerking.ui.setup_pin.SetupPinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class DeepLinkTest {
    /** Opens [link] as the system does and returns the screen the app routes it to. */
    private fun open(link: String): Intent {
        // The link screen is built and set up with an ACTION_VIEW intent holding the parsed URI;
        // the route it starts may not be recorded at once, hence the wait below.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        var next: Intent? = null
        // The condition both stores the last started intent and reports whether there was one, so
        // the wait ends on the first recorded start and next is what gets returned.
        Host.waitFor("the route of $link") { next = Host.nextStarted(); next != null }
        return next!!
    }

    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        // Fails with the expected and actual class names when the link went elsewhere; a null
        // component throws instead.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aProductLinkOpensTheProductFromTheMainScreen() {
        Session.member()
        launch(open("bgkYOUR_APP_ID://open?target_page=product/2001"), MainActivity::class.java)
        // The main screen, once set up, goes on to open the product, whose ID extra is the number
        // after the slash in target_page.
        assertEquals("2001", Host.follow(MenuDetailActivity::class.java).intent.getStringExtra("ID"))
    }

    @Test
    fun eachLinkFormReachesItsScreen() {
        Session.member()
        val store = launch(open("bgkYOUR_APP_ID://open?locationId=5001&name=Siam&nameen=Siam%20Square"), MainActivity::class.java)
        assertEquals("5001", Host.follow(DeliveryMethodActivity::class.java).intent.getStringExtra("extra_location_id"))
        // Closes the first main screen before the next link opens another one.
        store.finish()

        launch(open("bgkYOUR_APP_ID://open?target_page=selectbranch"), MainActivity::class.java)
        Host.follow(BranchActivity::class.java)

        val orders = launch(open("bgkYOUR_APP_ID://open?target_page=myorder"), MainActivity::class.java)
        // Gives the main screen time to swap in the tab fragment tagged main before it is read.
        Host.idle(1000)
        assertTrue(orders.supportFragmentManager.findFragmentByTag("main") is MyOrderFragment)

        // The setup-pin link goes to login rather than main, carrying the username, and login then
        // opens the PIN setup.
        val pin = launch(open("bgkYOUR_APP_ID://open?setuppin=1&username=0812345678&refcode=ABCD"), LoginActivity::class.java)
        assertEquals("0812345678", pin.intent.getStringExtra("extra_username"))
        Host.follow(SetupPinActivity::class.java)

        // a link the app doesn't know only opens the main screen
        val unknown = open("bgkYOUR_APP_ID://open?promo=summer")
        assertEquals(MainActivity::class.java.name, unknown.component!!.className)
        // The unknown parameter adds nothing, so the intent carries no extras at all.
        assertNull(unknown.extras)
    }

    @Test
    fun signedOutALinkWaitsForTheSignIn() {
        Host.boot()
        val login = open("bgkYOUR_APP_ID://open?target_page=reward/4001")
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The page name and the id after the slash travel as separate extras, so login can route
        // on after the sign-in.
        assertEquals("reward", login.getStringExtra("extra_deeplink_page"))
        assertEquals("4001", login.getStringExtra("extra_campaign_id"))
        assertEquals(LoginActivity::class.java.name, open("bgkYOUR_APP_ID://open?promo=summer").component!!.className)
        // a page without an id: login opens and the link's screen closes
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bgkYOUR_APP_ID://open?target_page=myorder"))).setup().get()
        // Here the next started intent is read right after setup, without a wait.
        assertEquals("myorder", Host.nextStarted()!!.getStringExtra("extra_deeplink_page"))
        assertTrue(link.isFinishing)
    }
}
