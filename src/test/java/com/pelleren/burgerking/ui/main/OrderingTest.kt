/*
 * Walks ordering from start to finish against the server at Backend.url. A guest or a member picks
 * a delivery or in-store method, adds menu items and uses the bag, then pays on the checkout page.
 * The test fetches that page over HTTP itself and hands its link back to the web view's client.
 * Views are found by walking the window's tree, each tap or typed text is followed by a short
 * idle, and Host.follow takes the next screen the app started. Results from finished screens go
 * back by hand through returnTo, and the server's users, carts and orders are read to check what
 * each step saved.
 */
package com.pelleren.burgerking.ui.main

import android.Manifest
import com.google.android.gms.maps.SupportMapFragment
import android.location.Location
import android.location.LocationManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.tabs.TabLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.testutil.texts
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.checkout.activity.CheckoutActivity
import com.pelleren.burgerking.ui.credit_card.activity.CreditCardActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.login.GuestLoginActivity
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.order_history.activity.OrderHistoryActivity
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.ui.search.SearchActivity
import com.pelleren.burgerking.ui.shopping_bag.ShoppingBagActivity
import com.pelleren.burgerking.ui.webview.WebViewActivity
import com.pelleren.burgerking.utils.intentShoppingBag
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.stubserver.Backend.Line
import com.pelleren.stubserver.Backend.User
import com.pelleren.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ordering from the menu to the placed order: delivery method and address, menu, detail, bag, checkout and cards. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class OrderingTest {
    /**
     * Read once, when the test object is built; the tests then use that same instance.
     */
    private val server: StubServer = Backend.server

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }
    /**
     * Yields every view with this id in tree order, lazily; v() takes the first of them and throws
     * if there is none.
     */
    private fun Activity.all(id: Int) = views(window.decorView).filter { it.id == id }
    private fun Activity.v(id: Int): View = all(id).first()
    private fun Activity.tap(id: Int) { v(id).performClick(); Host.idle(300) }
    private fun Activity.type(id: Int, text: String) { views(v(id)).filterIsInstance<EditText>().first().setText(text); Host.idle(300) }
    /**
     * Matches a substring of any text under the decor view, so a short text such as Home also
     * matches longer texts that contain it.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }
    private fun tapDialog(text: String, button: Int) { dialogWith(text).findViewById<View>(button).performClick(); Host.idle(300) }
    /** Hands the result that [screen] finished with back to [caller], as the system does. */
    private fun returnTo(screen: Activity, caller: Activity) {
        // The screen's own start intent identifies the request, and the result code and data come
        // from its shadow, which records what setResult stored.
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent); Host.idle(500)
    }
    /**
     * Looks up the server user by the token saved in the app's preferences, so it follows
     * whichever guest or member the app last signed in.
     */
    private fun user(): User = server.userOfToken(getToken())

    /** A new device's guest on the main screen (the stand-in server otherwise keeps the device's guest from an earlier test). */
    private fun guestMain(): MainActivity {
        // Every non-member user is removed, so Session.guest cannot reuse an earlier guest.
        synchronized(server.data) { server.data.users.values.removeIf { !it.member } }
        Session.guest()
        return Session.main().locating()
    }
    /** The user lets the app use the device's location (the map and the store list ask for it). */
    private fun MainActivity.locating() = apply {
        // The permission is granted before the location is set, so a screen that checks the
        // permission also finds a location.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7460; longitude = 100.5350 })
    }

    /** Where the map screen's camera points. */
    private fun camera(screen: ProfileActivity): com.google.android.gms.maps.model.LatLng? {
        var at: com.google.android.gms.maps.model.LatLng? = null
        (screen.supportFragmentManager.fragments[0].childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { at = it.cameraPosition.target }
        Host.idle(100)
        return at
    }

    /** The guest adds a delivery address from the home screen: the map, then the address form. */
    private fun addAddress(main: MainActivity) {
        Host.waitFor("the method bar") { main.all(R.id.content_no_method).any { it.isShown } }
        main.tap(R.id.content_no_method)
        val map = Host.follow(ProfileActivity::class.java)
        map.type(R.id.edt_search, "Silom") // the place search's suggestion moves the map there
        Host.waitFor("the suggestion") { map.shows("Silom, Silom Rd") }
        views(map.v(R.id.recycler_view)).first { it is TextView && it.text.startsWith("Silom") }.let { it.parent as View }.performClick()
        // The doubles are compared exactly, so the suggestion must move the camera to exactly
        // these values.
        Host.waitFor("the map at the place") { camera(map)?.let { it.latitude == 13.7286 && it.longitude == 100.534 } == true }
        map.tap(R.id.btn_select_location)
        val form = Host.follow(ProfileActivity::class.java)
        form.type(R.id.edt_location, "Home"); form.type(R.id.edt_addr_no, "99/1"); form.type(R.id.edt_zipcode, "10330")
        form.tap(R.id.btn_add_new_addr)
        Host.waitFor("the address saved") { dialogText().contains("added") }
        // btn_negative closes the notice, and the flow goes on from the home screen.
        tapDialog("added", R.id.btn_negative)
    }

    /** Opens the menu item [name] from the home screen and adds it to the bag as it comes. */
    private fun order(main: MainActivity, name: String) {
        // The menu card is the parent of the name's text view, and it is searched for the
        // content_view that opens the detail.
        views(main.all(R.id.tv_name).first { (it as TextView).text == name }.parent as View).first { it.id == R.id.content_view }.performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        Host.waitFor("$name's detail") { detail.all(R.id.tv_campaign_name).any { (it as TextView).text == name } }
        // Taking the cart size before adding lets the wait below detect a new line rather than one
        // left from earlier.
        val before = user().cart.size
        detail.all(R.id.btn_redeem).first().performClick()
        Host.waitFor("$name in the cart") { user().cart.size > before }
        // Finishing the detail returns the flow to the main screen for the next item.
        detail.finish()
    }

    /** Searches the branch screen for the store [query] (the [other] store drops out), picks it and hands it back to [caller]. */
    private fun pickStore(caller: Activity, query: String, other: String) {
        val branch = Host.follow(BranchActivity::class.java)
        Host.waitFor("the nearby stores") { branch.all(R.id.link_store_item).any() } // else that list may land after the search's
        (branch.v(R.id.edt_search) as EditText).apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The results are in once a store is listed and other no longer shows; the first listed
        // store is then picked.
        Host.waitFor("the store $query") { branch.all(R.id.link_store_item).any() && !branch.shows(other) }
        branch.all(R.id.link_store_item).first().performClick()
        returnTo(branch, caller)
    }

    /** The page the checkout web view opens (GET), or its pay button's form (POST, with the return_url the app gave). */
    private fun checkoutPage(web: WebViewActivity, pay: Boolean = false): String {
        val url = web.intent.getStringExtra("url")!!
        val c = java.net.URL(Backend.url + "/" + url.removePrefix("https://")).openConnection() as java.net.HttpURLConnection
        // return_url is read from the page address's query and URL-encoded so it can go into the
        // form body.
        val back = java.net.URLEncoder.encode(android.net.Uri.parse(url).getQueryParameter("return_url"), "UTF-8")
        // Setting doOutput makes HttpURLConnection send a POST; without pay the request stays a
        // GET.
        if (pay) { c.doOutput = true; c.outputStream.use { it.write("return_url=$back".toByteArray()) } }
        return c.inputStream.bufferedReader().readText()
    }

    /** The paid page's link back to the app, followed in the web view (its client takes the app's links). */
    private fun followBack(web: WebViewActivity, paid: String): MainActivity {
        // The link is the href of the element whose id is done; the !! throws if the paid page
        // lacks one.
        val link = Regex("id=\"done\" href=\"([^\"]*)\"").find(paid)!!.groupValues[1]
        val view = web.findViewById<android.webkit.WebView>(R.id.web_view)
        // shouldOverrideUrlLoading must return true, meaning the app's client takes the link
        // itself; the link serves as the failure message.
        assertTrue(link, shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link))
        // Handling the link starts the main screen, which must then show the thank-you notice.
        return Host.follow(MainActivity::class.java).also { main ->
            Host.waitFor("the thank-you notice") { dialogText().contains(main.getString(R.string.my_order_thankyou_order)) }
        }
    }

    /**
     * Under the data lock, adds one line of quantity one for each id, each line with a fresh key.
     */
    private fun seedCart(u: User, vararg items: String) = synchronized(server.data) {
        for (id in items) u.cart.add(Line().apply { key = server.data.newId("c"); item = id; qty = 1 })
    }

    @Test
    fun deliveryAddressAddedEditedThenInStoreTakeOut() {
        val main = guestMain()
        addAddress(main)
        val u = user()
        // The guest ends with a single address, Home, and the delivery method points at its
        // RowKey.
        assertEquals(listOf("Home"), u.addresses.map { it["AddressName"] })
        assertEquals(u.addresses[0]["RowKey"], u.delivery["addressKey"])
        Host.waitFor("the chosen address") { main.all(R.id.content_with_method).any { it.isShown } && main.shows("Home") }

        main.tap(R.id.content_with_method)
        val method = Host.follow(DeliveryMethodActivity::class.java)
        method.tap(R.id.tv_change) // the address list, where an address is edited
        val list = Host.follow(ProfileActivity::class.java)
        Host.waitFor("the address list") { list.all(R.id.img_edit).any() }
        list.tap(R.id.img_edit)
        val form = Host.follow(ProfileActivity::class.java)
        form.type(R.id.edt_location, "Office")
        form.tap(R.id.btn_add_new_addr)
        Host.waitFor("the address saved") { dialogText().contains("Saved successfully.") }
        // The edit renames the existing entry, so the list still holds a single address.
        assertEquals(listOf("Office"), u.addresses.map { it["AddressName"] })
        (method.v(R.id.tab_layout) as TabLayout).getTabAt(1)!!.select()
        method.tap(R.id.content_branch_no_address)
        pickStore(method, "Silom", "Siam")
        method.tap(R.id.contain_take_out)
        method.tap(R.id.btn_apply)
        Host.waitFor("the in-store method saved") { u.delivery["deliveryMethod"] == "instore" }
        // The picked store's id, 5002, and the take-out plan reach the server together with the
        // method.
        assertEquals(listOf("5002", "TakeOut"), listOf(u.delivery["locationId"], u.delivery["orderPlan"]))

        // opened again and applied as it stands, the method keeps take out
        Host.waitFor("the in-store bar") { main.all(R.id.content_with_method).any { it.isShown } }
        main.tap(R.id.content_with_method)
        val again = Host.follow(DeliveryMethodActivity::class.java)
        Host.waitFor("the saved plan") { again.v(R.id.ic_take_out_selected).visibility == View.VISIBLE && again.v(R.id.ic_dine_in_selected).visibility != View.VISIBLE }
        // orderPlan is removed on the server after the screen has loaded, so the apply below must
        // send the plan the screen shows; the wait then checks that it comes back as TakeOut.
        synchronized(server.data) { u.delivery.remove("orderPlan") }
        again.tap(R.id.btn_apply)
        Host.waitFor("the method saved again") { synchronized(server.data) { u.delivery["orderPlan"] != null } }
        assertEquals("TakeOut", u.delivery["orderPlan"])
    }

    /** A link to edit a bag line that reaches the running main screen opens that line with its own choices. */
    @Test
    fun aLaterLinkToABagLineRestoresThatLine() {
        val main = guestMain()
        val u = user()
        seedCart(u, "2001", "2005")
        // The second line gets a quantity of 3, so the detail can show 3 only by reading that
        // line.
        synchronized(server.data) { u.cart[1].qty = 3 }
        val link = Intent(main, MainActivity::class.java).putExtra("extra_campaign_id", "2005").putExtra("campaign_key", u.cart[1].key)
        // onNewIntent is called on the running main screen, as for a link that arrives while it
        // runs; the extras name item 2005 and the line's key.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        val detail = Host.follow(MenuDetailActivity::class.java)
        Host.waitFor("the line's quantity") { detail.all(R.id.edt_qty).any { (it as EditText).text.toString() == "3" } }
    }

    @Test
    fun menuCategoriesAndSearch() {
        val main = guestMain()
        Host.waitFor("the menu") { main.shows("Flame Burger") }
        // The home menu shows category names and prices without anything being opened.
        assertTrue(main.shows("Burgers") && main.shows("129 THB"))
        main.tap(R.id.btn_search)
        val search = Host.follow(SearchActivity::class.java)
        (search.v(R.id.edt_input) as EditText).apply { setText("fries"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        Host.waitFor("the results") { search.shows("French Fries") }
        // The search narrows the results: fries matches French Fries and leaves Flame Burger out.
        assertFalse(search.shows("Flame Burger"))
    }

    @Test
    fun detailWithSizeAddOnAndAppetizerGoesToTheCart() {
        val main = guestMain()
        Host.waitFor("the menu") { main.all(R.id.content_view).any() }
        main.all(R.id.content_view).first().performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        // The detail is ready once the meat choices exist and both option lists have rows.
        Host.waitFor("the options") { detail.all(R.id.tv_meat).any() && listOf(R.id.recycler_view_appetizer, R.id.recycler_view_addon).all { (detail.v(it) as ViewGroup).childCount > 0 } }
        val root = detail.v(R.id.btn_redeem).parent as ViewGroup // the bar with the quantity and add to bag
        (detail.v(R.id.recycler_view_meat) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1); Host.idle(300)
        (detail.all(R.id.tv_meat).first { (it as TextView).text == "Double" }.parent as View).performClick()
        // Double is picked after the meat list is scrolled to its second choice, so its row
        // exists; then the first add-on and the first appetizer each get one.
        views((detail.v(R.id.recycler_view_addon) as ViewGroup).getChildAt(0)).first { it.id == R.id.img_plus }.performClick()
        views(detail.v(R.id.recycler_view_appetizer)).first { it.id == R.id.img_plus }.performClick()
        // Only the plus whose parent is the bar is taken, since the option rows have plus buttons
        // of their own; it raises the quantity to 2.
        detail.all(R.id.img_plus).first { it.parent == root }.performClick()
        Host.idle(300)
        assertTrue(texts(detail.window.decorView).toString(), detail.shows("Price 466 THB")) // (169 + 15 + 49) x 2
        detail.all(R.id.btn_redeem).first { it.parent == root }.performClick()
        Host.waitFor("the cart") { user().cart.isNotEmpty() }
        val line = user().cart.single()
        // The single cart line holds item 2012, quantity 2 and both chosen sides, 3001 and 2004.
        assertEquals(listOf("2012", 2, listOf("3001", "2004")), listOf(line.item, line.qty, line.sides))
        assertTrue(line.remark, line.remark.contains("\"campaign_id\":2004"))
        // The badge counts quantity, so one line of quantity 2 shows 2.
        Host.waitFor("the badge") { (detail.v(R.id.badge_bag) as TextView).let { it.isShown && it.text == "2" } }
    }

    /** A new guest orders two items, signs in as a guest at the bag, sees them on the checkout page, pays and tracks the order. */
    @Test
    fun guestOrdersTwoItemsChecksOutAndTracks() {
        val main = guestMain()
        addAddress(main)
        order(main, "Flame Burger"); order(main, "Cheese Burger")
        main.tap(R.id.btn_bag)
        // A guest who has not signed in is sent to the login screen on tapping the bag; guest
        // sign-in then leads back through the main screen to the checkout web view.
        Host.follow(LoginActivity::class.java).tap(R.id.tv_guest_login)
        val guest = Host.follow(GuestLoginActivity::class.java)
        guest.type(R.id.edt_name, "Nok"); guest.type(R.id.edt_phone_no, "0812345678")
        guest.tap(R.id.checkbox_terms_conditions)
        guest.tap(R.id.btn_save)
        Host.follow(MainActivity::class.java)
        val web = Host.follow(WebViewActivity::class.java)
        val page = checkoutPage(web)
        // The page lists each line with its price, 129 and 109, under a total of 268.
        assertTrue(page, page.contains("1 x Flame Burger Single 129") && page.contains("1 x Cheese Burger 109") && page.contains("Total 268 THB"))
        val paid = checkoutPage(web, pay = true)
        // The last order in the server's map is taken as the one just paid, and the cart must be
        // empty after payment.
        val order = server.data.orders.values.last()
        assertEquals(listOf(user().id, "Delivery", "Home 99/1", 268), listOf(order.userId, order.type, order.address, order.total))
        assertTrue(user().cart.isEmpty())

        val back = followBack(web, paid) // the orders tab thanks the guest and tracks the order by its number
        // Back on the orders tab, the order is tracked by its number.
        Host.waitFor("the order's status") { texts(back.v(R.id.container)).let { it.contains("Order placed") && it.contains(order.tranId) } }
    }

    /** A member's bag: the free item its promotion gives, a changed quantity that stays when another line is deleted, a
     *  suggestion ordered, then checkout in store, which tracking shows as dine in. */
    @Test
    fun bagQuantityDeleteAndCheckoutInStore() {
        val u = Session.member()
        seedCart(u, "2011", "2002")
        val main = Session.main().locating()
        main.intentShoppingBag()
        val bag = Host.follow(ShoppingBagActivity::class.java)
        Host.waitFor("the bag") { bag.shows("Cheese Burger") && bag.shows("Flame Burger Single") }
        // Both lines at quantity one: 129 + 109 = 238.
        assertTrue(bag.shows("238"))
        Host.waitFor("the promotion's free item") { dialogText().contains("Get it free") }
        val lines = bag.v(R.id.order_recyclerView) as ViewGroup
        lines.rowWith("Cheese Burger").findViewById<View>(R.id.img_plus).performClick()
        Host.idle(300)
        lines.rowWith("Flame Burger Single").findViewById<View>(R.id.delete_btn).performClick()
        Host.waitFor("the line deleted") { u.cart.size == 1 && !bag.shows("Flame Burger Single") }
        // One more Cheese Burger and the Flame Burger Single line removed leaves 2 x 109 = 218.
        assertEquals("218 THB", (bag.v(R.id.tv_total_amount) as TextView).text.toString())
        Host.waitFor("the suggestions") { "French Fries" in texts(bag.v(R.id.complete_meal_recyclerView)) }
        (bag.v(R.id.complete_meal_recyclerView) as ViewGroup).rowWith("French Fries").findViewById<View>(R.id.order_btn).performClick()
        // The suggestion's order button opens its detail, which is closed at once without adding
        // anything.
        Host.follow(MenuDetailActivity::class.java).finish()

        bag.tap(R.id.checkout_btn)
        val method = Host.follow(DeliveryMethodActivity::class.java)
        // A fixed idle lets the method screen load before the in-store tab is picked.
        Host.idle(500)
        (method.v(R.id.tab_layout) as TabLayout).getTabAt(1)!!.select()
        method.tap(R.id.content_branch_no_address)
        pickStore(method, "Siam", "Silom")
        method.tap(R.id.btn_apply)
        val checkout = Host.follow(CheckoutActivity::class.java)
        // The in-store method and store 5001 reach the server before checkout, and the raised
        // quantity of 2 survived the delete.
        assertEquals(listOf("instore", "5001"), listOf(u.delivery["deliveryMethod"], u.delivery["locationId"]))
        assertEquals(2, u.cart.single().qty)
        checkout.type(R.id.edt_last_name, "Jaidee"); checkout.type(R.id.edt_phone_no, "0812223333")
        checkout.tap(R.id.btn_next)
        val web = Host.follow(WebViewActivity::class.java)
        val paid = checkoutPage(web, pay = true)
        val order = server.data.orders.values.last()
        // The order is InStore with a total of 218, and tracking must show it as dine in.
        assertEquals(listOf(u.id, "InStore", 218), listOf(order.userId, order.type, order.total))
        val back = followBack(web, paid)
        Host.waitFor("the order in tracking") { texts(back.v(R.id.container)).containsAll(listOf(order.tranId, back.getString(R.string.tracking_type_dine_in))) }
    }

    /** The bag's Order again row opens the order history, whose month stands right under its title with or without orders. */
    @Test
    fun orderAgainOpensTheHistoryUnderItsTitle() {
        val u = Session.member()
        seedCart(u, "2003")
        val main = Session.main().locating()
        // The first pass has no order and expects No data; the second places one and expects its
        // number.
        for (placed in listOf(false, true)) {
            // placeOrder returns the order number to wait for, and seedCart then puts one line
            // back into the cart.
            val shown = if (placed) server.placeOrder(u.id).also { seedCart(u, "2003") } else "No data"
            main.intentShoppingBag()
            val bag = Host.follow(ShoppingBagActivity::class.java)
            Host.waitFor("the Order again row") { bag.all(R.id.history_btn).any { it.isShown } }
            bag.all(R.id.history_btn).first { it.isShown }.performClick()
            val history = Host.follow(OrderHistoryActivity::class.java)
            Host.waitFor("the month and $shown") { (history.v(R.id.tv_month) as TextView).text.isNotEmpty() && history.shows(shown) }
            Host.idle(300)
            // getLocationInWindow fills x then y, so index 1 is the top edge; the month bar's top
            // must equal the toolbar's bottom.
            val (bar, month) = listOf(R.id.toolbar, R.id.cl_date).map { IntArray(2).apply { history.v(it).getLocationInWindow(this) } }
            assertEquals(bar[1] + history.v(R.id.toolbar).height, month[1])
        }
    }

    /** An empty bag has no checkout, the bag button refuses a member who has no delivery address, and the checkout's
     *  method screen refuses delivery without an address and in store without a store. */
    @Test
    fun emptyBagAndMissingAddressOrStoreAreRefused() {
        val u = Session.member()
        val main = Session.main()
        main.intentShoppingBag()
        val bag = Host.follow(ShoppingBagActivity::class.java)
        Host.waitFor("the empty bag") { bag.v(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, bag.v(R.id.checkout_view).visibility)
        bag.finish()
        main.tap(R.id.btn_bag)
        // With no delivery address, the bag button shows this notice instead of going on to
        // checkout.
        assertTrue(dialogText(), dialogText().contains("Address not found"))
        // nextStarted hands out started intents until it returns null; none of them may be the
        // checkout web view.
        assertNull(generateSequence { Host.nextStarted() }.firstOrNull { it.component?.className == WebViewActivity::class.java.name })

        seedCart(u, "2002")
        main.intentShoppingBag()
        val full = Host.follow(ShoppingBagActivity::class.java)
        Host.waitFor("the bag") { full.shows("Cheese Burger") }
        full.tap(R.id.checkout_btn)
        val method = Host.follow(DeliveryMethodActivity::class.java)
        Host.idle(500)
        // The method screen opens on delivery, and with no address the apply is refused.
        method.tap(R.id.btn_apply)
        assertTrue(dialogText(), dialogText().contains("Please select a delivery address."))
        tapDialog("Please select a delivery address.", R.id.btn_negative)
        (method.v(R.id.tab_layout) as TabLayout).getTabAt(1)!!.select()
        method.tap(R.id.btn_apply)
        assertTrue(dialogText(), dialogText().contains("Please select a store."))
        // No checkout screen was started, and the server still holds delivery as the method.
        assertNull(generateSequence { Host.nextStarted() }.firstOrNull { it.component?.className == CheckoutActivity::class.java.name })
        assertEquals("delivery", u.delivery["deliveryMethod"])
    }

    @Test
    fun creditCardsAddedThroughTheirTokensAndDeleted() {
        val u = Session.member()
        val main = Session.main()
        // Opens the More tab's Credit cards row and returns the card screen, idling so its list
        // loads.
        fun cards(): CreditCardActivity {
            main.v(R.id.btn_more).performClick(); Host.idle(500)
            (main.v(R.id.rv_login_menu) as ViewGroup).rowWith("Credit cards").performClick()
            return Host.follow(CreditCardActivity::class.java).also { Host.idle(500) }
        }
        for ((number, expiry) in listOf("4242424242424242" to "12/35", "5555555555554444" to "03/30")) {
            // Either of two add buttons may be shown, and the test taps whichever one is.
            cards().apply { tap(if (v(R.id.btn_add_card1).isShown) R.id.btn_add_card1 else R.id.btn_add_card2) }
            val add = Host.follow(CreditCardActivity::class.java)
            add.type(R.id.edt_card_no, number); add.type(R.id.edt_card_holder_name, "Somchai Jaidee")
            add.type(R.id.edt_card_expire, "00/35"); add.type(R.id.edt_card_cvv, "123")
            // 00 is no month, so the add button stays disabled until a valid expiry is typed.
            assertFalse("month 00 is no expiry", add.v(R.id.btn_add_card).isEnabled)
            add.type(R.id.edt_card_expire, expiry)
            assertTrue(add.v(R.id.btn_add_card).isEnabled)
            add.tap(R.id.btn_add_card)
            Host.waitFor("the card saved") { add.isFinishing }
        }
        // The server stores each card's brand, last four digits, month and full year; for example,
        // 12/35 becomes 12 and 2035.
        assertEquals(listOf(listOf("Visa", "4242", 12, 2035), listOf("MasterCard", "4444", 3, 2030)),
            u.cards.map { c -> listOf("brand", "last_digits", "expiration_month", "expiration_year").map { c[it] } })

        val list = cards()
        val rows = list.v(R.id.recycler_view) as ViewGroup
        Host.waitFor("both cards listed") { texts(rows).containsAll(listOf("**** **** **** 4242", "**** **** **** 4444")) }
        // The first delete control is tapped and confirmed, after which one card must remain.
        list.tap(R.id.content_delete_card)
        tapDialog("Delete this card?", R.id.btn_positive)
        Host.waitFor("a card deleted") { u.cards.size == 1 }
    }
}
