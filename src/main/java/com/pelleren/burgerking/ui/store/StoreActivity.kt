/*
 * Shows stores on a map fragment and on a list fragment in a bottom sheet, with a search box and
 * region tabs to filter them. Until a location outcome is reached, each resume asks for fine
 * location permission. It then tries the last known location and falls back to a fresh request,
 * possibly through a settings resolution. Once a location arrives it fetches places through the
 * presenter, and the response fills items. Every filter pass rebuilds the visible subset from
 * items and pushes it to both fragments.
 */
package com.pelleren.burgerking.ui.store

import com.pelleren.burgerking.ConstantApp
import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.commit
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityStoreBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.store.fragment.StoreListFragment
import com.pelleren.burgerking.ui.store.fragment.StoreMapFragment
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.fragmentStoreList
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.presenter.place.PlacePresenter
import com.pelleren.sdk.action.presenter.place.PlacePresenterImpl
import com.pelleren.sdk.action.presenter.place.PlaceView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.utils.value
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class StoreActivity : CustomBaseActivityBinding<ActivityStoreBinding>(), PlaceView {

    /**
     * Tags under which the two fragments are added in createLayout and later found again by
     * storeListFragment and mapFragment.
     */
    companion object {
        const val TAG_MAP = "map"
        const val TAG_STORES = "stores"
    }

    internal lateinit var locationTracker: LocationTracker
    private var currentLocation: Location? = null
    private var permissionSubscription: Disposable? = null
    /**
     * Set by onGetLocation or onNoLocation. Once true, onResume stops asking for permission, so
     * the flow repeats on each resume until one of those outcomes happens.
     */
    private var isGetLocationFinished: Boolean = false
    /**
     * Region selected by the tabs. A place is shown only if its region text contains this region's
     * value, ignoring case.
     */
    private var region = StoreMapRegion.BKK
    /**
     * Sent as the distance of each place request and never changed in this class.
     */
    private var mDistance = 1000000
    private val presenter: PlacePresenter
            by lazy { PlacePresenterImpl(mActivity, this) }

    /**
     * Full result of the last place response. Filters never modify it; they copy matches into new
     * lists.
     */
    private var items = listOf<AppPlaceModel>()

    override fun layoutId(): Int = R.layout.activity_store

    override fun extra() {

    }

    override fun initView() {
        this.locationTracker = LocationTracker(mActivity)
    }

    override fun createLayout(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores both fragments under their tags, so
        // adding them again would create duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, StoreMapFragment(), TAG_MAP)
                replace(R.id.bottom_sheet_stores, fragmentStoreList(), TAG_STORES)
            }
        }
    }

    override fun setupView() {
        binding.toolbar.setOnNavigationClickListener {
            finish()
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filters on every edit. Clearing the box falls back to the region-only filter.
                filterByText(s.value())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 map to the three regions. A null tab or any other position
                // leaves region unchanged and does not refilter. The current search text is
                // reapplied so the list reflects the new region at once.
                when (tab?.position) {
                    0 -> {
                        this@StoreActivity.region = StoreMapRegion.BKK
                        this@StoreActivity.filterByText(binding.edtSearch.text.value())
                    }
                    1 -> {
                        this@StoreActivity.region = StoreMapRegion.PROVINCIAL
                        this@StoreActivity.filterByText(binding.edtSearch.text.value())
                    }
                    2 -> {
                        this@StoreActivity.region = StoreMapRegion.AIRPORT
                        this@StoreActivity.filterByText(binding.edtSearch.text.value())
                    }
                }
            }
        })
    }

    override fun bind() {

    }

    override fun restoreInstanceState(bundle: Bundle) {

    }

    override fun savedInstanceState(bundle: Bundle) {

    }

    override fun onResume() {
        super.onResume()

        if (this.isGetLocationFinished) {
            return
        }

        try {
            // Drop the previous subscription so repeated resumes do not leave several permission
            // callbacks active.
            this.permissionSubscription?.dispose()
            // If rxPermissions is null, the subscription stays null and nothing is requested on
            // this resume.
            val subscription = this.rxPermissions?.request(Manifest.permission.ACCESS_FINE_LOCATION)
            this.permissionSubscription = subscription?.subscribe { granted ->
                if (this@StoreActivity.isFinishing) {
                    return@subscribe
                }

                // A grant leads into the location lookup; a refusal shows the dialog that offers
                // the location settings.
                if (granted) {
                    this@StoreActivity.initLocation()
                } else {
                    this@StoreActivity.alertLocationPermission()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Disposing before the base teardown stops a pending permission result from reaching the
        // subscriber after destruction.
        this.permissionSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * Tries the last known location first. If that fails it shows progress and requests a new
     * location. Every outcome of that request hides progress and stops updates. When location
     * settings are not satisfied it starts a resolution, whose answer arrives in onActivityResult
     * with REQUEST_LOCATION_RESOLUTION.
     */
    private fun initLocation() {
        // When the tracker reports that location cannot be obtained, go straight to the settings
        // dialog.
        if (!this.locationTracker.canGetLocation()) {
            this.alertLocationPermission()
            return
        }

        this.locationTracker.getLastKnownLocationAsync(
            callbackPermissionDenied = {
                this@StoreActivity.alertLocationPermission()
            },
            callbackSuccess = {
                this@StoreActivity.onGetLocation(it)
                this@StoreActivity.locationTracker.stopRequestingLocationUpdate()
            },
            callbackFailure = {

                this@StoreActivity.showProgress()
                this@StoreActivity.locationTracker.requestNewLocation(
                    callbackPermissionDenied = {
                        this@StoreActivity.hideProgress()
                        this@StoreActivity.locationTracker.stopRequestingLocationUpdate()
                        this@StoreActivity.alertLocationPermission()
                    },
                    callbackOnLocationReceived = {
                        this@StoreActivity.hideProgress()
                        this@StoreActivity.onGetLocation(it)
                        this@StoreActivity.locationTracker.stopRequestingLocationUpdate()
                    },
                    callbackSettingNotSatisfied = {
                        this@StoreActivity.hideProgress()
                        this@StoreActivity.locationTracker.stopRequestingLocationUpdate()
                        it.startResolutionForResult(mActivity, ConstantApp.REQUEST_LOCATION_RESOLUTION)
                    }
                )
            }
        )
    }

    private fun callServicePlaces() {
        // Does nothing until a location is known, so refreshData before a fix makes no request.
        // The center joins latitude and longitude with a comma: 13.7 and 100.5 give "13.7,100.5".
        this.currentLocation?.let {
            this.presenter.callApiPlaceList(
                params = PlaceParams().apply {
                    agencyId = "7331"
                    center = "${it.latitude},${it.longitude}"
                    distance = mDistance
                    cache = true
                }
            )
        }
    }

    private fun storeListFragment(): StoreListFragment? {
        // Returns null if no fragment has that tag yet or it is another type, so callers skip the
        // update.
        return supportFragmentManager.findFragmentByTag(TAG_STORES) as? StoreListFragment
    }

    private fun mapFragment(): StoreMapFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_MAP) as? StoreMapFragment
    }

    internal fun onGetLocation(location: Location) {
        // Marking completion first stops later resumes from asking for permission again. The map
        // fragment gets the location before the place request starts.
        this.isGetLocationFinished = true
        this.currentLocation = location

        this.mapFragment()?.apply {
            this.onGetLocation(location)
        }

        this.callServicePlaces()
    }

    private fun onNoLocation() {
        // Ends the permission flow without a location, so callServicePlaces sends no request.
        this.isGetLocationFinished = true
    }

    fun refreshData() {
        this.callServicePlaces()
    }

    fun getCurrentLocation(): Location? {
        return this.currentLocation
    }

    /**
     * Only stores the value; it does not trigger a new place request.
     */
    fun setCurrentLocation(location: Location?) {
        this.currentLocation = location
    }

    private fun filterByText(text: String) {
        // An empty query shows every place in the current region.
        if (text.isEmpty()) {
            this.updateData()
            return
        }

        val items = ArrayList<AppPlaceModel>()
        this.items.forEach {
            // A place matches when its name or nameEn contains the text, ignoring case, and its
            // region also matches. For example, "cen" matches a name of "Central".
            if ((it.name.value().contains(text, true) || it.nameEn.value().contains(text, true))
                && it.region.value().contains(this.region.value, true)
            ) {
                items.add(it)
            }
        }

        // Both fragments get the same filtered list. The list also gets the current location,
        // which may be null.
        this.storeListFragment()?.setData(items, this.currentLocation)
        this.mapFragment()?.setData(items)
    }

    private fun updateData() {
        val items = ArrayList<AppPlaceModel>()
        this.items.forEach {
            if (it.region.value().contains(this.region.value, true)) {
                items.add(it)
            }
        }

        this.storeListFragment()?.setData(items, this.currentLocation)
        this.mapFragment()?.setData(items)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings resolution code is handled here. RESULT_OK restarts the lookup, and
        // any other result ends the flow without a location.
        when (requestCode) {
            ConstantApp.REQUEST_LOCATION_RESOLUTION -> {
                if (resultCode == RESULT_OK) {
                    this.initLocation()
                } else {
                    this.onNoLocation()
                }
            }
        }
    }

    internal fun alertLocationPermission() {
        // "Not now" ends the flow without a location. "Allow" opens the system location settings
        // under REQUEST_LOCATION_SERVICE, which the when in onActivityResult does not match.
        // Because isGetLocationFinished is still false, returning to this activity runs onResume
        // and the permission flow again.
        AppAlertDialog(mActivity).onBind(
            content = getString(R.string.shopping_bag_location_permission),
            title = getString(R.string.dashboard_popup_location_2),
            negative = getString(R.string.action_not_now),
            positive = getString(R.string.action_allow),
            callbackNegative = {
                this@StoreActivity.onNoLocation()
            },
            callbackPositive = {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE)
            }
        ).show()
    }

    private fun showProgress() {
        // Skipped while finishing, so the progress dialog is not touched on a closing activity.
        if (!this.isFinishing) {
            this.progress.show()
        }
    }

    internal fun hideProgress() {
        if (!this.isFinishing) {
            this.progress.dismiss()
        }
    }

    override fun responsePlaceList(success: Boolean, response: BzbsResponse?, result: ArrayList<PlaceModel>?) {
        // Items are replaced before success is checked, and the current search text and region are
        // reapplied to whatever the response holds. On failure the error is then passed to
        // validateAndShowLogout.
        this.items = AppPlaceModel.parses(response?.result.value())
        this.filterByText(binding.edtSearch.text.value())

        if (!success) {
            validateAndShowLogout(response.toErrorModel(), this)
        }
    }

    override fun responsePlaceDetail(success: Boolean, response: BzbsResponse?, result: PlaceModel?) {

    }
}
