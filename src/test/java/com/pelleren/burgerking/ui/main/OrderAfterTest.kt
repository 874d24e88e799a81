/*
 * Drives the screens reached after an order. Each test sets up a member or a guest through
 * Session, puts orders straight into the server's data, then taps through views found by id or
 * text. The helpers walk the window's view tree lazily, and each tap or typed text is followed by
 * a short idle so the main looper runs. Reads and writes of server.data sit in synchronized
 * blocks, and Host.waitFor polls until the screen and the server agree.
 */
package com.pelleren.burgerking.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.ui.catering.CateringActivity
import com.pelleren.burgerking.ui.favorite.activity.FavoriteActivity
import com.pelleren.burgerking.ui.favorite.activity.OrderDetailActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.tax_invoice.TaxInvoiceActivity
import com.pelleren.burgerking.ui.webview.WebViewActivity
import com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation
import com.pelleren.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** After the checkout: tax invoice details, tracking, order history and favourites, catering (a member or a guest, as a user taps). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class OrderAfterTest {
    /**
     * This is a getter, so each use reads Backend.server anew instead of keeping the instance seen
     * when the test object was built.
     */
    private val server: StubServer get() = Backend.server

    /**
     * Walks depth first, each parent before its children, and yields lazily, so first{} stops at
     * the first match without walking the rest of the tree.
     */
    private fun tree(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(tree(root.getChildAt(i)))
    }
    /**
     * Throws NoSuchElementException when no view under the window's decor view has this id.
     */
    private fun Activity.at(id: Int): View = tree(window.decorView).first { it.id == id }
    private fun Activity.click(id: Int) { at(id).performClick(); Host.idle(300) }
    /**
     * Types into the first EditText at or under the view with this id, so the id may name a
     * wrapper around the field.
     */
    private fun Activity.type(id: Int, text: String) { tree(at(id)).filterIsInstance<EditText>().first().setText(text); Host.idle(300) }
    /**
     * A view counts only if isShown is true, meaning it and all its ancestors are visible; the
     * texts come back in tree order.
     */
    private fun Activity.shown(): List<String> = tree(window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
    /** The list row (the parent of the text view) that shows [text], and its view [id]; a search field that holds [text] is no row. */
    private fun Activity.inRow(text: String, id: Int): View =
        tree((tree(window.decorView).first { it is TextView && it !is EditText && it.isShown && it.text.toString() == text }.parent as View)).first { it.id == id }

    /** The main screen of a signed-in member, who taps the More tab's row [label]. */
    private fun more(main: MainActivity, label: Int) {
        main.click(R.id.btn_more)
        // Which list is filled depends on whether the user signed in, so both lists are fetched
        // and the one holding the label's text is used.
        val lists = listOf(R.id.rv_login_menu, R.id.rv_guest_menu).map { main.at(it) as ViewGroup }
        lists.first { l -> tree(l).any { it is TextView && it.text == main.getString(label) } }.rowWith(main.getString(label)).performClick()
    }

    /** An order the member placed through the stand-in's checkout, of one each of [items]. */
    private fun order(userId: String, vararg items: String): String {
        // The cart is changed under the same lock that guards the server's data. Each line gets a
        // fresh key from newId("c") and a quantity of one.
        synchronized(server.data) {
            val cart = server.data.users[userId]!!.cart
            for (id in items) cart.add(com.pelleren.stubserver.Backend.Line().apply { key = server.data.newId("c"); item = id; qty = 1 })
        }
        // placeOrder returns the order number, which the tests then look for on screen.
        return server.placeOrder(userId)
    }

    @Test
    fun taxInvoice() {
        val u = Session.member()
        val main = Session.main()
        more(main, R.string.drawer_tax_invoice)
        val list = Host.follow(TaxInvoiceActivity::class.java)
        // The member starts with no tax invoice entries, so the list must open on its empty view
        // before add is tapped.
        Host.waitFor("the empty list") { list.at(R.id.ll_add_tax_invoice).isShown }
        list.click(R.id.btn_add_tax_address)
        val form = Host.follow(TaxInvoiceActivity::class.java)
        form.type(R.id.edt_name, "Siam Foods Co., Ltd."); form.type(R.id.edt_id, "0105551234567")
        form.type(R.id.edt_mobile_no, "0812345678"); form.type(R.id.edt_details, "99/1 Rama I Rd"); form.type(R.id.edt_zipcode, "10330")
        // The district fills in by itself from the zip code; for 10330 the form must show Pathum
        // Wan before the entry is saved.
        Host.waitFor("the zip code's district") { (form.at(R.id.edt_district) as EditTextAnimation).getText() == "Pathum Wan" }
        form.click(R.id.btn_add)
        // dialogWith throws while no dialog has that text, so runCatching turns it into a poll
        // that succeeds once the notice appears.
        Host.waitFor("the saved notice") { runCatching { dialogWith(form.getString(R.string.profile_add_edit_addr_txt_save_success)) }.isSuccess }
        dialogWith(form.getString(R.string.profile_add_edit_addr_txt_save_success)).findViewById<View>(R.id.btn_positive).performClick()
        val saved = Host.follow(TaxInvoiceActivity::class.java)
        Host.waitFor("the new row") { "Siam Foods Co., Ltd." in saved.shown() }
        // The row joins the typed details with sub-district, district, province and zip code,
        // separated by commas; the parts that were not typed come from the zip code.
        assertTrue(saved.shown().toString(), "99/1 Rama I Rd, Rong Mueang, Pathum Wan, Bangkok, 10330" in saved.shown())
        saved.inRow("Siam Foods Co., Ltd.", R.id.checkbox_default).performClick()
        // Ticking the row's checkbox must reach the server: the single address then has
        // IsDefaultTax set to true, and TaxId holds the typed id.
        Host.waitFor("the default tax invoice") { synchronized(server.data) { u.addresses.single()["IsDefaultTax"] == true } }
        assertEquals("0105551234567", synchronized(server.data) { u.addresses.single()["TaxId"] })
    }

    @Test
    fun taxInvoiceWithUnknownZipCodeIsRefused() {
        val u = Session.member()
        val main = Session.main()
        more(main, R.string.drawer_tax_invoice)
        Host.follow(TaxInvoiceActivity::class.java).click(R.id.btn_add_tax_address)
        val form = Host.follow(TaxInvoiceActivity::class.java)
        form.type(R.id.edt_name, "Siam Foods Co., Ltd."); form.type(R.id.edt_id, "0105551234567")
        form.type(R.id.edt_mobile_no, "0812345678"); form.type(R.id.edt_zipcode, "99999")
        // The unknown zip code raises its notice while the form is still being filled, before add
        // is tapped.
        Host.waitFor("the unknown zip code notice") { runCatching { dialogWith(form.getString(R.string.reward_alert_zipcode_incorrect)) }.isSuccess }
        form.click(R.id.btn_add)
        // This is a fixed idle rather than a wait, because the test checks that nothing gets
        // saved: the form must show its zip code error and the address list must stay empty.
        Host.idle(1000)
        assertTrue(form.shown().toString(), form.getString(R.string.tax_invoice_error_fill_tax_zipcode) in form.shown())
        assertTrue(synchronized(server.data) { u.addresses.isEmpty() })
    }

    @Test
    fun tracking() {
        val u = Session.member()
        // Items 2003 and 2005 go into one order before the main screen opens, so the orders tab
        // finds the order when it first loads.
        val tran = order(u.id, "2003", "2005")
        val main = Session.main()
        main.click(R.id.btn_orders)
        Host.waitFor("the order's status") { main.getString(R.string.order_history_order_placed) in main.shown() }
        val shown = main.shown()
        // The card shows the number, one item and the amounts; Cola stays hidden until
        // content_more expands the card.
        assertTrue(shown.toString(), shown.containsAll(listOf("${main.getString(R.string.order_history_order_no)} $tran", tran, "Crispy Chicken", "134 THB", "30 THB", "164 THB")))
        assertFalse("Cola" in shown)
        main.click(R.id.content_more)
        assertTrue(main.shown().toString(), "Cola" in main.shown())
        // The server moves the order one step on. Tapping the ongoing tab must then show the next
        // status text.
        server.advanceOrder(tran)
        main.click(R.id.tv_ongoing)
        Host.waitFor("the next status") { main.getString(R.string.order_history_flame_grill) in main.shown() }
    }

    /** A guest tracks an order by its number and opens it; the detail offers the call centre in place of a reorder. */
    @Test
    fun guestTracking() {
        val guest = Session.guest()
        val main = Session.main()
        // The guest's server user is found by the token the app stored, so the order belongs to
        // this device's guest.
        val tran = order(guest.userOfToken(com.pelleren.sdk.action.pref.getToken()).id, "2003")
        main.click(R.id.btn_orders)
        // Lookups stay within the orders tab's container, so the test finds this tab's search
        // field and button rather than a view with the same id elsewhere.
        val tab = tree(main.at(R.id.container))
        (tab.first { it.id == R.id.edt_search } as EditText).setText(tran)
        tab.first { it.id == R.id.btn_search }.performClick()
        Host.waitFor("the order") { main.getString(R.string.order_history_status_placed) in main.shown() }
        assertTrue(main.shown().toString(), "129 THB" in main.shown())
        // inRow skips the EditText that now holds tran, so the match is the result card's text.
        main.inRow(tran, R.id.content_view).performClick()
        val detail = Host.follow(OrderDetailActivity::class.java)
        Host.waitFor("the order's items") { "Crispy Chicken" in detail.shown() }
        assertTrue(detail.shown().toString(), detail.getString(R.string.order_history_contact_1112) in detail.shown())
    }

    /** Back from the checkout page with the order number, the orders tab thanks the member and shows the order's free reward. */
    @Test
    fun freeRewardAfterCheckout() {
        val u = Session.member()
        val tran = order(u.id, "2001", "2003")
        // The main screen is built directly with extra_tran_id, as it would be on a return from
        // checkout, instead of through Session.main.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tran_id", tran)
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val thanks = main.getString(R.string.my_order_thankyou_order)
        Host.waitFor("the thank-you notice") { runCatching { dialogWith(thanks) }.isSuccess }
        assertTrue(main.shown().toString(), tran in main.shown())
        // Once the thank-you notice is closed, the free reward dialog must appear; its text is the
        // campaign string with Free Sundae filled in.
        dialogWith(thanks).findViewById<View>(R.id.btn_positive).performClick()
        Host.waitFor("the free reward") { runCatching { dialogWith(main.getString(R.string.dialog_free_reward_campaign_text, "Free Sundae")) }.isSuccess }
    }

    @Test
    fun orderHistory() {
        val u = Session.member()
        val tran = order(u.id, "2003", "2005")
        val main = Session.main()
        main.click(R.id.btn_orders)
        main.click(R.id.tv_order_history)
        Host.waitFor("the order in the history") { tran in main.shown() }
        main.inRow(tran, R.id.content_view).performClick()
        val detail = Host.follow(OrderDetailActivity::class.java)
        Host.waitFor("the order's items") { "Crispy Chicken" in detail.shown() }
        detail.click(R.id.ll_more_details)
        assertTrue(detail.shown().toString(), detail.shown().containsAll(listOf(tran, "Cola", "164 THB")))
        // Reorder must open the checkout web view at the order summary and put the order's items
        // back into the cart in their order, 2003 then 2005.
        detail.click(R.id.tv_reorder)
        val checkout = Host.follow(WebViewActivity::class.java)
        assertTrue(checkout.intent.extras.toString(), checkout.intent.extras.toString().contains("ordersummary"))
        assertEquals(listOf("2003", "2005"), synchronized(server.data) { u.cart.map { it.item } })
    }

    @Test
    fun favourites() {
        val u = Session.member()
        val tran = order(u.id, "2003")
        val main = Session.main()
        // The first content_view in the tree, the first menu card on the home tab, opens its
        // detail.
        main.at(R.id.content_view).performClick()
        val menu = Host.follow(MenuDetailActivity::class.java)
        Host.waitFor("the menu") { menu.shown().any { it.isNotEmpty() } && menu.at(R.id.btn_favorite).isShown }
        menu.click(R.id.btn_favorite)
        Host.waitFor("the favourite menu") { synchronized(server.data) { u.favourites.size == 1 } }
        // The favourited item is whichever one the first card showed, so its English name is read
        // back from the server to look for it later.
        val name = server.data.items[u.favourites.first()]!!.nameEn
        main.click(R.id.btn_orders)
        main.click(R.id.tv_order_history)
        Host.waitFor("the order in the history") { tran in main.shown() }
        // The history row's heart marks the order itself as a favourite on the server.
        main.inRow(tran, R.id.favouriteIcon).performClick()
        Host.waitFor("the favourite order") { synchronized(server.data) { server.data.orders[tran]!!.favourite } }
        more(main, R.string.drawer_my_favorite)
        val fav = Host.follow(FavoriteActivity::class.java)
        Host.waitFor("both favourites") { fav.shown().containsAll(listOf(name, tran)) }
        fav.inRow(name, R.id.ic_favorite).performClick()
        // The assert runs while the lock is still held, so it sees only the screen's own update to
        // the list.
        synchronized(server.data) { // the server's answer waits: the order leaves the list as it is tapped
            fav.inRow(tran, R.id.favouriteIcon).performClick(); Host.idle(500)
            assertFalse(fav.shown().toString(), tran in fav.shown())
        }
        // Once the lock is released, both changes must reach the server, and then both rows must
        // leave the list.
        Host.waitFor("both off") { synchronized(server.data) { u.favourites.isEmpty() && !server.data.orders[tran]!!.favourite } }
        Host.waitFor("the emptied lists") { name !in fav.shown() && tran !in fav.shown() }
    }

    @Test
    fun catering() {
        Session.member()
        val main = Session.main()
        more(main, R.string.drawer_catering)
        val catering = Host.follow(CateringActivity::class.java)
        val pager = catering.at(R.id.view_pager) as ViewPager
        // The pages arrive after a load, so the test waits until the adapter holds more than one
        // page.
        Host.waitFor("the catering pages") { (pager.adapter?.count ?: 0) > 1 }
        // Each page is made current in turn, with a short idle so it draws, until one shows Cola;
        // that page's index is kept.
        val page = (0 until pager.adapter!!.count).first { pager.currentItem = it; Host.idle(100); catering.shown().contains("Cola") }
        assertTrue(catering.shown().toString(), "35 THB" in catering.shown())
        tree(pager.getChildAt(page)).first { it.id == R.id.img }.performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        // Tapping the item's image opens its detail, with the item id 2005 passed as the ID extra.
        assertEquals("2005", detail.intent.extras?.getString("ID"))
    }
}
