/*
 * A Robolectric test of the notification screen for a signed-in member. It seeds two notifications
 * in Backend.server.data, then checks the unread badge, the read list and opening one plain and
 * one campaign notification, and finally turns notifications off. It ends by switching the
 * language in the More tab, to check that this later settings change leaves the notification flag
 * off at the server.
 */
package com.pelleren.burgerking.ui.notification

import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class NotificationTest {
    @Test
    fun readsNotificationsOpensACampaignAndSwitchesThemOff() {
        val user = Session.member()
        synchronized(Backend.server.data) {
            // The last argument is a campaign id. With null the message is plain, while "2002"
            // below is expected back as the ID extra of MenuDetailActivity.
            Backend.server.data.notify(user, "Order placed", "Your order T1 was placed.", null)
            Backend.server.data.notify(user, "Cheese Burger", "New in the menu", "2002")
        }
        val main = Session.main()
        Host.waitFor("the unread badge") { main.findViewById<android.view.View>(R.id.badge_notification).visibility == android.view.View.VISIBLE }
        main.findViewById<android.view.View>(R.id.btn_notification).performClick()

        val screen = Host.follow(NotificationActivity::class.java)
        val list = screen.binding.recyclerView
        // The wait ends when both items are shown and the refresh has finished. Opening the screen
        // marks every notification read, which the next assertion checks on the server's objects.
        Host.waitFor("the list, read") { list.adapter!!.itemCount == 2 && !screen.binding.swipeRefresh.isRefreshing }
        assertTrue(user.notis.all { it.read })

        list.rowWith("Your order T1 was placed.").findViewById<android.view.View>(R.id.content_view).performClick()
        // dialogText is passed as the message, so the dialog's text is printed if the check fails.
        assertTrue(dialogText(), dialogText().contains("Your order T1 was placed."))
        dialogWith("Your order T1 was placed.").dismiss()
        // Host.idle(600) gives the dismissal time to settle before the next row is tapped.
        Host.idle(600)

        list.rowWith("Cheese Burger").findViewById<android.view.View>(R.id.content_view).performClick()
        assertTrue(dialogText(), dialogText().contains("Cheese Burger"))
        // The order button of a campaign notification opens the menu detail for that campaign's
        // id.
        dialogWith("Cheese Burger").findViewById<android.view.View>(R.id.btn_order_now).performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        assertEquals("2002", detail.intent.getStringExtra("ID"))

        screen.binding.switchNoti.performClick()
        Host.waitFor("notifications off") { synchronized(Backend.server.data) { !user.notification } }

        // then the language changes in the More tab: the notifications stay off at the server
        main.binding.bottomNavBar.getBinding().btnMore.performClick(); Host.idle()
        (main.supportFragmentManager.findFragmentByTag("main") as MoreFragment).binding.rvGuestMenu.rowWith("Language")
            .findViewById<android.widget.CheckBox>(R.id.ic_toggle_locale).performClick()
        Host.waitFor("Thai") { synchronized(Backend.server.data) { user.locale == "1054" } }
        // The check runs after the locale has changed, so a notification setting sent along with
        // the language would show up here.
        assertFalse("notifications back on", synchronized(Backend.server.data) { user.notification })
    }
}
