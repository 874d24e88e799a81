/*
 * Robolectric tests of the stores screen reached from the More tab. They cover the nearest-store
 * list with calling and directions from the store detail, search and region tabs with location
 * allowed or denied, and the branch screen's map. openStores sets the location permission and a
 * simulated GPS fix, then opens StoreActivity; the tests read its list fragment under
 * StoreActivity.TAG_STORES. Map pins are reached by reflection: tapPin reads the map fragment's
 * googleMap field, then that GoogleMap's markers list and markerClickListener, and calls the
 * listener as a tap would.
 */
package com.pelleren.burgerking.ui.store

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.testutil.texts
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.more.MoreFragment
import com.pelleren.burgerking.ui.store.fragment.NewStoreMapFragment
import com.pelleren.burgerking.ui.store.fragment.StoreDetailFragment
import com.pelleren.burgerking.ui.store.fragment.StoreListFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.pelleren.burgerking.ui.store.fragment.StoreMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class StoreTest {
    /** The stores screen, opened from the More tab, on a device at Siam with location allowed or not. */
    private fun openStores(allowed: Boolean): StoreActivity {
        // Each call signs a member in through Session.member and opens a new MainActivity.
        Session.member()
        val app = RuntimeEnvironment.getApplication()
        // The fine location and phone call permissions are granted or denied together.
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE)
        if (allowed) shadowOf(app).grantPermissions(*location) else shadowOf(app).denyPermissions(*location)
        val gps = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The simulated fix at 13.7460, 100.5350 is the point the store distances are measured
        // from.
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7460; longitude = 100.5350 })

        val main = Session.main()
        main.binding.bottomNavBar.getBinding().btnMore.performClick()
        Host.idle()
        val more = main.supportFragmentManager.findFragmentByTag("main") as MoreFragment
        more.binding.rvGuestMenu.rowWith(app.getString(R.string.drawer_stores)).performClick()
        return Host.follow(StoreActivity::class.java)
    }

    /**
     * The cast fails if the fragment under TAG_STORES is not a StoreListFragment.
     */
    private fun StoreActivity.list() = supportFragmentManager.findFragmentByTag(StoreActivity.TAG_STORES) as StoreListFragment

    @Test
    fun findsTheNearestStoreFromTheMoreTabAndCallsIt() {
        val stores = openStores(allowed = true)
        val list = stores.list()
        Host.waitFor("the store list") { list.binding.recyclerView.adapter!!.itemCount == 2 }
        val row = list.binding.recyclerView.rowWith("Siam Square")
        // texts(row) in the message prints every text in the row on failure.
        assertTrue(texts(row).toString(), texts(row).any { it.contains("0.") })  // the nearest, well under a km away

        // the map: a pin a store, a tap on one shows that store
        val map = stores.supportFragmentManager.findFragmentByTag(StoreActivity.TAG_MAP) as StoreMapFragment
        // Of the two pins, the one south of latitude 13.74 is tapped; its title, Silom, leaves
        // Siam Square as the northern pin.
        tapPin(map) { it.position.latitude < 13.74 }
        assertEquals("Silom", map.binding.tvTitle.text.toString())

        row.findViewById<android.view.View>(R.id.link_store_item).performClick()
        val detail = Host.follow(StoreDetailActivity::class.java)
        val fragment = detail.supportFragmentManager.fragments.first() as StoreDetailFragment
        assertEquals("Rama I Rd, Pathum Wan, Bangkok", fragment.binding.tvAddress.text.toString())
        assertEquals("02001000, 08001000", fragment.binding.tvTel.text.toString())
        // The detail must list two services for this store.
        assertEquals(2, fragment.binding.recyclerViewServices.adapter!!.itemCount)

        fragment.binding.btnCallNow.performClick()
        Host.idle()
        val call = Host.nextStarted()!!
        // Of the two numbers shown, only the first is dialled.
        assertEquals("tel:02001000", call.data.toString())
        fragment.binding.tvDirection.performClick()
        Host.idle()
        val directions = Host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // Directions are a VIEW intent whose URI ends with the store's coordinates as the
        // destination.
        assertTrue(directions.data.toString(), directions.data.toString().endsWith("daddr=13.7455,100.534"))
    }

    @Test
    fun theListFollowsTheSearchAndTheRegionTabsAndNeedsTheLocation() {
        val stores = openStores(allowed = true)
        val rows = stores.list().binding.recyclerView.adapter!!
        Host.waitFor("the store list") { rows.itemCount == 2 }
        stores.binding.edtSearch.setText("silom")
        // The filter applies as soon as the text is set, with no wait, and the lower-case "silom"
        // still matches the store Silom.
        assertEquals(1, rows.itemCount)
        stores.list().binding.recyclerView.rowWith("Silom")
        stores.binding.tabLayout.getTabAt(1)!!.select()  // the provinces: every store here is in Bangkok
        assertEquals(0, rows.itemCount)
        stores.binding.tabLayout.getTabAt(0)!!.select()
        assertEquals(1, rows.itemCount) // the search still applies

        // With location denied, the permission message must be in the dialog and the list must
        // stay empty.
        val denied = openStores(allowed = false)
        Host.idle()
        assertTrue(dialogText(), dialogText().contains(denied.getString(R.string.shopping_bag_location_permission)))
        assertEquals(0, denied.list().binding.recyclerView.adapter!!.itemCount)
    }

    /** The branch screen's map: a tap on a pin shows that store and how far it is. */
    @Test
    fun theBranchMapShowsAStoreAndItsDistance() {
        // The stores screen is opened and finished first, so the member, the permissions and the
        // location fix are set before BranchActivity starts.
        openStores(allowed = true).finish()
        val branch = Robolectric.buildActivity(BranchActivity::class.java).setup().get()
        Host.idle()
        // The NewStoreMapFragment may sit at top level or one level down inside another fragment,
        // so both levels are searched; single requires exactly one match.
        val map = branch.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<NewStoreMapFragment>().single()
        tapPin(map) { it.position.latitude > 13.74 }
        assertEquals("Siam Square", map.binding.tvTitle.text.toString())
        // The distance text must be "0.", two digits, then " km away", for example "0.05 km away".
        assertTrue(map.binding.tvDistance.text.toString(), map.binding.tvDistance.text.matches(Regex("0\\.\\d\\d km away")))
    }

    /** Waits for the two store pins on [map]'s map and taps the one that [which] picks. */
    private fun tapPin(map: Any, which: (Marker) -> Boolean) {
        // These private fields are looked up by name, so renaming any of them makes field throw
        // and the test fail.
        val googleMap = field(map, "googleMap") as GoogleMap
        // The markers list is fetched once and its size is then polled, so this must be the list
        // that the map keeps adding to.
        @Suppress("UNCHECKED_CAST") val pins = field(googleMap, "markers") as List<Marker>
        // Both pins must be present before one is picked; first(which) throws
        // NoSuchElementException if no pin matches.
        Host.waitFor("the store pins") { pins.size == 2 }
        (field(googleMap, "markerClickListener") as GoogleMap.OnMarkerClickListener).onMarkerClick(pins.first(which))
        Host.idle()
    }

    /**
     * Searches the owner's class and then each superclass for a declared field with that name,
     * makes it accessible and returns its value. It throws IllegalStateException when no class in
     * the chain declares it.
     */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            // The first match, the one nearest the runtime class, wins, so a subclass field hides
            // a field of the same name further up.
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        error("no field $name")
    }
}
