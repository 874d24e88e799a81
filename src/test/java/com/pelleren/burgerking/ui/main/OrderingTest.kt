package com.pelleren.burgerking.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.ui.search.SearchActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}
fun Activity.all(id: Int) = views(window.decorView).filter { it.id == id }
fun Activity.v(id: Int): View = all(id).first()
fun Activity.tap(id: Int) { v(id).performClick(); Host.idle(300) }
fun Activity.type(id: Int, text: String) { views(v(id)).filterIsInstance<EditText>().first().setText(text); Host.idle(300) }
/** Hands the result this activity finished with back to [caller], as the system does. */
fun Activity.returnTo(caller: Activity) { val s = org.robolectric.Shadows.shadowOf(this); org.robolectric.Shadows.shadowOf(caller).receiveResult(intent, s.resultCode, s.resultIntent); Host.idle(500) }
/** Taps the list row that shows [text]. */
fun Activity.row(text: String) { var v: View = views(window.decorView).first { it is TextView && it.text.toString() == text }
    while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
    println("ROW " + v + " listeners=" + v.hasOnClickListeners() + " in " + v.parent); v.performClick(); Host.idle(500) }
fun dialogText() = dialog()?.let { d -> views(d.window!!.decorView).filter { it is TextView && it.isShown }.joinToString(" | ") { (it as TextView).text } }
fun dialog(): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_negative) != null }
fun dialogTap(id: Int) { dialog()!!.findViewById<View>(id).performClick(); Host.idle(300) }
fun dump(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown && (it as TextView).text.isNotEmpty() }.joinToString(" | ") { (it as TextView).text }

@RunWith(HostRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class OrderingTest {
    lateinit var server: StubServer
    private fun guestMain(): MainActivity {
        ShadowLog.stream = System.out
        server = Host.boot()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Host.follow(DashboardActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private fun started() { var next = Host.nextStarted(); while (next != null) { println("started: " + next.component?.className + " " + next.extras); next = Host.nextStarted() } }

    @Test
    fun delivery() {
        val main = guestMain()
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        Host.waitFor("menu") { main.all(R.id.content_no_method).any { it.isShown } }
        main.tap(R.id.content_no_method)
        val map = Host.follow(ProfileActivity::class.java)
        Host.idle(2000)
        println("MAP: " + dump(map)); println("DLG " + dialogText())
        map.tap(R.id.btn_select_location)
        val form = Host.follow(ProfileActivity::class.java)
        form.type(R.id.edt_location, "Home"); form.type(R.id.edt_addr_no, "99/1"); form.type(R.id.edt_zipcode, "10330")
        Host.idle(1000)
        println("FORM: " + dump(form))
        form.tap(R.id.btn_add_new_addr)
        Host.waitFor("saved") { dialog() != null }
        println("DLG " + dialogText())
        dialogTap(R.id.btn_negative)
        val u = server.userOfToken(com.pelleren.sdk.action.pref.getToken())
        println("USER " + u.addresses + " " + u.delivery + " map finishing=" + map.isFinishing + " form=" + form.isFinishing)
        started()
        Host.idle(1000)
        println("MAIN: " + dump(main))
        main.tap(R.id.content_with_method)
        val dm = Host.follow(DeliveryMethodActivity::class.java)
        Host.idle(1000)
        println("DM: " + dump(dm))
        (dm.v(R.id.tab_layout) as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.select()
        Host.idle(300)
        dm.tap(R.id.content_branch_no_address)
        val branch = Host.follow(com.pelleren.burgerking.ui.branch.activity.BranchActivity::class.java)
        Host.idle(1000)
        println("BR: " + dump(branch) + " DLG " + dialogText())
        branch.type(R.id.edt_search, "Silom"); branch.tap(R.id.img_search)
        Host.idle(1000)
        println("BR: " + dump(branch))
        branch.all(R.id.link_store_item).first().performClick()
        branch.returnTo(dm)
        println("DM: " + dump(dm))
        dm.tap(R.id.contain_take_out)
        dm.tap(R.id.btn_apply)
        Host.idle(1000)
        println("DM: " + dump(dm) + " DLG " + dialogText() + " fin=" + dm.isFinishing)
        println("USER " + u.delivery + " cart " + u.cart.size)
    }

    @Test
    fun menuAndSearch() {
        val main = guestMain()
        Host.idle(3000)
        println("MAIN: " + dump(main))
        main.tap(R.id.btn_search)
        val search = Host.follow(SearchActivity::class.java)
        search.type(R.id.edt_input, "fries")
        (search.v(R.id.edt_input) as EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Host.idle(2000)
        println("SEARCH: " + dump(search))
    }

    @Test
    fun detail() {
        val main = guestMain()
        Host.waitFor("menu") { main.all(R.id.content_view).any() }
        main.all(R.id.content_view).first().performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        Host.waitFor("options") { detail.all(R.id.tv_meat).any() && (detail.v(R.id.recycler_view_appetizer) as ViewGroup).childCount > 0 }
        val root = detail.v(R.id.add_on_header).parent as ViewGroup
        fun own(id: Int) = detail.all(id).first { it.parent == root }
        fun inList(list: Int, row: Int, id: Int) = views((detail.v(list) as ViewGroup).getChildAt(row)).first { it.id == id }
        (detail.v(R.id.recycler_view_meat) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1); Host.idle(300)
        (detail.all(R.id.tv_meat).first { (it as TextView).text == "Double" }.parent as View).performClick()
        inList(R.id.recycler_view_addon, 0, R.id.img_plus).performClick()
        views(detail.v(R.id.recycler_view_appetizer)).filter { it.id == R.id.img_plus }.first().performClick()
        (detail.v(R.id.recycler_view_ingredients) as ViewGroup).getChildAt(0).performClick()
        own(R.id.img_plus).performClick()
        Host.idle(300)
        println("DETAIL: " + dump(detail))
        own(R.id.btn_redeem).performClick()
        Host.idle(2000)
        val u = server.userOfToken(com.pelleren.sdk.action.pref.getToken())
        u.cart.forEach { println("LINE " + it.item + " x" + it.qty + " " + it.sides + " " + it.remark) }
        println("DLG " + dialogText())
    }

    private fun addAddress(main: MainActivity) {
        Host.waitFor("menu") { main.all(R.id.content_no_method).any { it.isShown } }
        main.tap(R.id.content_no_method)
        val map = Host.follow(ProfileActivity::class.java)
        map.tap(R.id.btn_select_location)
        val form = Host.follow(ProfileActivity::class.java)
        form.type(R.id.edt_location, "Home"); form.type(R.id.edt_addr_no, "99/1"); form.type(R.id.edt_zipcode, "10330")
        form.tap(R.id.btn_add_new_addr)
        Host.waitFor("saved") { dialogText()?.contains("added") == true }
        dialogTap(R.id.btn_negative)
    }
    private fun order(main: MainActivity, name: String) {
        (main.all(R.id.tv_name).first { (it as TextView).text == name }.parent as View).let { views(it).first { v -> v.id == R.id.content_view } }.performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        Host.waitFor("detail") { detail.all(R.id.tv_campaign_name).any { (it as TextView).text == name } }
        detail.all(R.id.btn_redeem).first().performClick()
        Host.idle(1000)
        detail.finish()
    }

    @Test
    fun story() {
        val main = guestMain()
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        addAddress(main)
        order(main, "Flame Burger"); order(main, "Cheese Burger")
        val u = server.userOfToken(com.pelleren.sdk.action.pref.getToken())
        u.cart.forEach { println("LINE " + it.item + " x" + it.qty + " " + it.sides + " " + it.remark) }
        started()
        main.tap(R.id.btn_bag)
        val login = Host.follow(com.pelleren.burgerking.ui.login.LoginActivity::class.java)
        login.tap(R.id.tv_guest_login)
        val guest = Host.follow(com.pelleren.burgerking.ui.login.GuestLoginActivity::class.java)
        guest.type(R.id.edt_name, "Nok"); guest.type(R.id.edt_phone_no, "0812345678")
        (guest.v(R.id.checkbox_terms_conditions) as android.widget.CheckBox).isChecked = true
        guest.tap(R.id.btn_save)
        Host.idle(3000)
        val main2 = Host.follow(MainActivity::class.java)
        val web = Host.follow(com.pelleren.burgerking.ui.webview.WebViewActivity::class.java)
        println("WEB " + web.intent.extras + " user " + u.phone + " " + u.firstName + " delivery " + u.delivery)
        val tran = server.placeOrder(u.id)
        web.finish()
        main2.tap(R.id.btn_orders)
        Host.idle(1000)
        val page = main2.v(R.id.container)
        views(page).filterIsInstance<EditText>().first { it.id == R.id.edt_search }.setText(tran)
        views(page).first { it.id == R.id.btn_search }.performClick()
        Host.idle(2000)
        println("TRACK: " + dump(main2) + " DLG " + dialogText())
        server.advanceOrder(tran)
        (page as ViewGroup).let { views(it).first { v -> v.id == R.id.btn_search } }.performClick()
        Host.idle(2000)
        println("TRACK: " + dump(main2))
        started()
    }

    /** A member signs in from the guest start with contact number and PIN, as the app's login asks. */
    private fun memberMain(): MainActivity {
        val main = guestMain()
        server.addMember("0899999999", "246810", "Somchai").apply { terms = "1"; privacy = "1" } // accepted when registering
        main.tap(R.id.btn_earn)
        val login = Host.follow(com.pelleren.burgerking.ui.login.LoginActivity::class.java)
        login.type(R.id.edt_phone_no, "0899999999"); login.tap(R.id.btn_login)
        val pin = Host.follow(com.pelleren.burgerking.ui.login_pin.LoginPinActivity::class.java)
        val ids = listOf(R.id.btn_pin0, R.id.btn_pin1, R.id.btn_pin2, R.id.btn_pin3, R.id.btn_pin4, R.id.btn_pin5, R.id.btn_pin6, R.id.btn_pin7, R.id.btn_pin8, R.id.btn_pin9)
        "246810".forEach { pin.tap(ids[it - '0']) }
        println("PIN DLG " + dialogText())
        dialogTap(R.id.btn_positive)
        Host.idle(2000)
        return Host.follow(MainActivity::class.java)
    }

    @Test
    fun member() {
        val main = memberMain()
        println("TAP MORE"); System.out.flush()
        main.v(R.id.btn_more).performClick()
        println("TAPPED MORE"); System.out.flush()
        for (i in 0 until 20) { Host.idle(100); println("IDLE $i"); System.out.flush() }
        println("MORE: " + dump(main))
        main.row("My addresses")
        Host.idle(1000)
        started()
        main.row("Credit cards")
        val cc = Host.follow(com.pelleren.burgerking.ui.credit_card.activity.CreditCardActivity::class.java)
        Host.idle(1000)
        println("CC: " + dump(cc) + " DLG " + dialogText())
        main.row("Tax invoice")
        val tax = Host.follow(com.pelleren.burgerking.ui.tax_invoice.TaxInvoiceActivity::class.java)
        Host.idle(1000)
        println("TAX: " + dump(tax) + " DLG " + dialogText())
        main.row("My favourites")
        val fav = Host.follow(com.pelleren.burgerking.ui.favorite.activity.FavoriteActivity::class.java)
        Host.idle(1000)
        println("FAV: " + dump(fav) + " DLG " + dialogText())
        main.row("Catering")
        val cat = Host.follow(com.pelleren.burgerking.ui.catering.CateringActivity::class.java)
        Host.idle(1000)
        println("CAT: " + dump(cat) + " DLG " + dialogText())
        main.tap(R.id.btn_orders)
        Host.idle(1000)
        println("ORDERS: " + dump(main) + " DLG " + dialogText())
    }
}
