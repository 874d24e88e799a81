/*
 * Exercises the loyalty flows against Backend.server: the point history tabs, redeeming a reward,
 * running short of points, keeping a coupon for later, a reward sent by post, and a free reward
 * that comes with an order. Each test seeds the member's points or data on the server first. It
 * then drives the screens through small helpers that open the rewards tab, open a reward, confirm
 * its points and wait for the code dialog. Finally it checks both the screens and the server's
 * record of points and purchases. Direct changes to the server's data are made inside synchronized
 * blocks on that data.
 */
package com.pelleren.burgerking.ui.loyalty

import android.view.View
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.testutil.texts
import com.pelleren.burgerking.ui.history.HistoryActivity
import com.pelleren.burgerking.ui.history.fragment.EarnFragment
import com.pelleren.burgerking.ui.history.fragment.PointExpiryFragment
import com.pelleren.burgerking.ui.history.fragment.RedeemedFragment
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_detail.activity.MarketDetailActivity
import com.pelleren.burgerking.ui.market_list.fragment.RewardListFragment
import com.pelleren.burgerking.ui.more.MoreFragment
import com.pelleren.burgerking.ui.my_coupon.MyCouponActivity
import com.pelleren.burgerking.ui.my_coupon.fragment.MyCouponFragment
import com.pelleren.burgerking.ui.notification.NotificationActivity
import com.pelleren.burgerking.ui.reward_delivery.RewardDeliveryActivity
import com.pelleren.burgerking.ui.reward_delivery.RewardDeliverySuccessActivity
import com.pelleren.burgerking.ui.show_code.ShowCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Loyalty: the point history, redeeming rewards for points and the code shown, my coupons. */
@RunWith(HostRunner::class)
class RewardsTest {
    /**
     * A getter, so each use reads the current server.
     */
    private val server get() = Backend.server

    private fun rewardsTab(main: MainActivity): RewardListFragment {
        main.binding.bottomNavBar.getBinding().btnRewards.performClick()
        Host.idle()
        val list = main.supportFragmentManager.findFragmentByTag("main") as RewardListFragment
        // The list is used only once it holds more than two rows.
        Host.waitFor("the rewards") { (list.binding.recyclerView.adapter?.itemCount ?: 0) > 2 }
        return list
    }

    /** Taps the reward [name] in the rewards tab: its detail screen, loaded. */
    private fun reward(main: MainActivity, name: String): MarketDetailActivity {
        // rowWith finds the row by its text; tapping it opens the detail, whose loaded text is
        // awaited.
        rewardsTab(main).binding.recyclerView.rowWith(name).performClick()
        val detail = Host.follow(MarketDetailActivity::class.java)
        Host.waitFor("the detail of $name") { texts(detail.window.decorView).contains(name) }
        return detail
    }

    /** Taps Redeem and confirms the points in the dialog. */
    private fun redeem(detail: MarketDetailActivity, points: Int) {
        // The dialog's text carries the points, so a wrong price means the dialog is not found.
        detail.findViewById<View>(R.id.btn_redeem).performClick()
        dialogWith("Redeem this reward for $points points?").findViewById<View>(R.id.btn_positive).performClick()
    }

    /** The code screen's dialog, once it shows the code: its code text. */
    private fun codeShown(): TextView {
        Host.follow(ShowCodeActivity::class.java)
        var code: TextView? = null
        Host.waitFor("the code") {
            // Scans every showing dialog for a non-empty code view; the first one found is kept
            // and ends the wait.
            code = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_show_code)?.takeIf { t -> t.text.isNotEmpty() } }
            code != null
        }
        return code!!
    }

    @Test
    fun thePointHistoryShowsEarnedRedeemedAndExpiringPoints() {
        val user = Session.member()
        server.givePoints(user.id, 150, "Welcome points")
        synchronized(server.data) { // a sundae redeemed earlier
            server.data.addPoints(user, -40, "Redeem Free Sundae")
            // With the -40 entry and the purchase of item 4002, the balance is 150 - 40 = 110 and
            // the redeemed tab has one row.
            server.data.purchase(user, server.data.items["4002"], null)
        }
        val main = Session.main()
        main.binding.bottomNavBar.getBinding().btnMore.performClick()
        Host.idle()
        (main.supportFragmentManager.findFragmentByTag("main") as MoreFragment).binding.btnPointHistory.performClick()
        val history = Host.follow(HistoryActivity::class.java)
        fun <T> page(type: Class<T>) = history.supportFragmentManager.fragments.filterIsInstance(type).first()

        val earned = page(EarnFragment::class.java).binding.recyclerView
        Host.waitFor("the points earned") { (earned.adapter?.itemCount ?: 0) > 0 }
        // Only the +150 entry counts as earned; the 40 spent is left out.
        assertEquals(1, earned.adapter!!.itemCount) // the points spent are not earned
        earned.rowWith("+ 150")

        // Tab 1 is the redeemed page and tab 2 the point expiry page.
        history.binding.tabLayout.getTabAt(1)!!.select()
        val redeemed = page(RedeemedFragment::class.java).binding.recyclerView
        Host.waitFor("the rewards redeemed") { (redeemed.adapter?.itemCount ?: 0) > 0 }
        redeemed.rowWith("Free Sundae")

        history.binding.tabLayout.getTabAt(2)!!.select()
        val expiry = page(PointExpiryFragment::class.java).binding
        Host.waitFor("the points expiring") { expiry.tvPointExpire1.text.isNotEmpty() }
        // 110 is the 150 earned less the 40 spent, followed by two spaces and the point unit.
        assertEquals("110  " + history.getString(R.string.main_crown_point), expiry.tvCrownPoint.text.toString())
        assertTrue(expiry.tvPointTitle1.text.toString(), expiry.tvPointTitle1.text.contains("31 Dec"))
        assertTrue(expiry.tvPointExpire1.text.toString(), expiry.tvPointExpire1.text.startsWith(": 110 "))
    }

    @Test
    fun aMemberWithPointsRedeemsARewardAndSeesTheCodeAndTheNewBalance() {
        val user = Session.member()
        server.givePoints(user.id, 100, "Welcome points")
        // Lets the main screen load; the controller is kept so the screen can be stopped and
        // restarted later.
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().also { Host.idle(1500) }
        val main = start.get()
        val detail = reward(main, "Free Sundae")
        // The main screen is paused and stopped while the reward detail is in front, as the system
        // would do.
        start.pause().stop()
        redeem(detail, 40)
        val code = codeShown()
        // The single purchase on the server is the coupon whose serial the dialog must show.
        val coupon = synchronized(server.data) { user.purchases.single() }
        assertEquals(coupon.serial, code.text.toString())
        // 100 - 40 leaves 60 points.
        assertEquals(60, user.points)

        code.rootView.findViewById<View>(R.id.btn_close).performClick()
        detail.finish()
        // Restarting and resuming the main screen makes it show the balance again, which must read
        // 60 in the toolbar.
        start.restart().resume()
        main.binding.bottomNavBar.getBinding().btnHome.performClick()
        Host.waitFor("the new balance") { main.binding.toolbar.findViewById<TextView>(R.id.tv_point_start).text.toString() == "60" }
        assertEquals(View.VISIBLE, main.binding.toolbar.findViewById<View>(R.id.tv_point_start).visibility)
    }

    @Test
    fun aMemberWithoutEnoughPointsIsRefused() {
        val user = Session.member()
        server.givePoints(user.id, 50, "Welcome points")
        val detail = reward(Session.main(), "Free Sundae")
        val button = detail.findViewById<View>(R.id.btn_redeem)
        // 50 points cover the 40 asked, so the button turns on.
        Host.waitFor("the redeem button") { button.isEnabled }
        server.givePoints(user.id, -20, "Spent at the counter") // once the reward is open
        // The balance is now 30, below the 40 asked, so the server refuses the redeem.
        redeem(detail, 40)
        // The refusal reloads the reward and disables the button.
        Host.waitFor("the refusal, the reward shown again") { !button.isEnabled }
        assertEquals("Not enough points", detail.findViewById<TextView>(R.id.tv_alert).text.toString())
        // The balance stays at 30 and no purchase is recorded.
        assertEquals(30, user.points)
        assertTrue(user.purchases.isEmpty())
    }

    @Test
    fun aCouponKeptForLaterIsInMyCouponsAndShowsItsCodeWhenUsed() {
        val user = Session.member()
        server.givePoints(user.id, 100, "Welcome points")
        val detail = reward(Session.main(), "Free Flame Burger")
        // The burger takes all 100 points.
        redeem(detail, 100)
        Host.waitFor("the choice to use it now or keep it") { shown("Coupon will be expired on") }
        // Keeping the coupon for later opens My coupons instead of showing the code.
        dialogWith("Coupon will be expired on").findViewById<View>(R.id.btn_my_coupon).performClick()

        myCoupons().rowWith("Free Flame Burger").findViewById<View>(R.id.btn_action).performClick()
        val coupon = synchronized(server.data) { user.purchases.single() }
        assertEquals(coupon.serial, codeShown().text.toString())
        // Using the coupon shows its serial and marks it used on the server.
        assertTrue(coupon.used)
    }

    @Test
    fun aRewardSentByPostIsRedeemedWithTheDeliveryAddress() {
        val user = Session.member()
        server.givePoints(user.id, 200, "Welcome points")
        val detail = reward(Session.main(), "Crown Cap")
        // For this reward, Redeem opens the delivery address form instead of the points dialog.
        detail.findViewById<View>(R.id.btn_redeem).performClick()
        val form = Host.follow(RewardDeliveryActivity::class.java).binding
        // Lets the form load before its fields are typed into.
        Host.idle(1000)
        form.edtLastName.setText("Jaidee")
        form.edtPhoneNo.setText("0812345678")
        form.edtLocation.setText("Home")
        form.edtAddrNo.setText("99")
        form.edtPostalCode.setText("10330")
        // The province is filled from the postal code: 10330 gives Bangkok.
        Host.waitFor("the province of the postal code") { form.edtProvince.text.toString() == "Bangkok" }
        form.nextBtn.performClick()
        // After the form, the conditions dialog must be accepted to redeem.
        dialogWith(detail.getString(R.string.condition_dialog_txt_content)).findViewById<View>(R.id.btn_positive).performClick()
        Host.follow(RewardDeliverySuccessActivity::class.java)
        // 200 - 50 means the cap cost 150 points, and the one purchase is item 4004.
        assertEquals(50, user.points)
        assertEquals("4004", synchronized(server.data) { user.purchases.single().item })
    }

    @Test
    fun aFreeRewardThatCameWithAnOrderOpensFromItsNotificationToMyCoupons() {
        val user = Session.member()
        // The cart line holds two of item 2001.
        synchronized(server.data) { user.cart += com.pelleren.stubserver.Backend.Line().apply { key = "l1"; item = "2001"; qty = 2 } }
        server.placeOrder(user.id) // 258 THB: a free sundae comes with it
        val main = Session.main()
        main.findViewById<View>(R.id.btn_notification).performClick()
        val notifications = Host.follow(NotificationActivity::class.java).binding
        // Two notifications are expected after the order, one of them being the free Sundae.
        Host.waitFor("the notifications") { (notifications.recyclerView.adapter?.itemCount ?: 0) == 2 }
        notifications.recyclerView.rowWith("You received Free Sundae").findViewById<View>(R.id.content_view).performClick()
        Host.waitFor("the free reward") { shown("Free Sundae") }
        // Confirming the free reward opens its detail.
        dialogWith("Free Sundae").findViewById<View>(R.id.btn_positive).performClick()
        val detail = Host.follow(MarketDetailActivity::class.java)
        Host.waitFor("the reward") { texts(detail.window.decorView).contains("Free Sundae") }
        // Redeem on a free reward goes to My coupons, which must list it.
        detail.findViewById<View>(R.id.btn_redeem).performClick()
        myCoupons().rowWith("Free Sundae")
    }

    /**
     * True when dialogWith finds a dialog holding the text, false when it throws.
     */
    private fun shown(dialogText: String) = runCatching { dialogWith(dialogText) }.isSuccess

    /** The list of usable coupons on the my coupons screen the app opened, once it is loaded. */
    private fun myCoupons(): androidx.recyclerview.widget.RecyclerView {
        val screen = Host.follow(MyCouponActivity::class.java)
        // The first MyCouponFragment on the screen is the list of usable coupons.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>().first().binding.recyclerView
        Host.waitFor("my coupons") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }
}
