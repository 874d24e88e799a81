/*
 * Shows branches near the device or matching typed text, next to an embedded map fragment, and
 * hands the chosen open branch back to the calling screen. setupView attaches or reuses the map,
 * gives it the radius and starts the location lookup. A found location fills centerLatLng, moves
 * the map and triggers the first list request. Search actions and pull-to-refresh call
 * getLocationList again, and the presenter answers through responsePlaceList, which fills the
 * adapter and switches between the list and the empty view. centerLatLng and mDistance are read by
 * every request, so a search made before a location arrives sends an empty center.
 */
package com.pelleren.burgerking.ui.branch.fragment

import com.pelleren.burgerking.ConstantApp
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentBranchBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.model.DistanceModel
import com.pelleren.burgerking.model.mapToLocationModel
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.store.adapter.StoreAdapter
import com.pelleren.burgerking.ui.store.fragment.NewStoreMapFragment
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.presenter.place.PlacePresenter
import com.pelleren.sdk.action.presenter.place.PlacePresenterImpl
import com.pelleren.sdk.action.presenter.place.PlaceView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value

class BranchFragment : CustomBaseFragmentBinding<FragmentBranchBinding>(), PlaceView {
    /**
     * Built lazily on the first request; the !! throws if mActivity is null at that moment.
     */
    private val presenter: PlacePresenter by lazy {
        PlacePresenterImpl(mActivity!!, this)
    }
    private var flowLayoutUtil: FlowLayoutUtils? = null
    internal lateinit var locationTracker: LocationTracker

    // param
    private var search: String = ""
    /**
     * Holds "lat,lng" from onGetLocation and stays empty until a location is delivered.
     */
    private var centerLatLng: String = ""
    /**
     * Radius sent with every list request; the map only gets it once in setupView, so a later
     * change here will not reach the map unless onNewDistance is called again.
     */
    private var mDistance: Int = 100000

    private var fragmentMap: NewStoreMapFragment = NewStoreMapFragment()
    private val listAdapter = StoreAdapter()
    /**
     * Replaced by a new list on each successful response, and that list is then handed to the
     * adapter.
     */
    private var list: ArrayList<AppPlaceModel> = arrayListOf()

    override fun initView() {
        flowLayoutUtil = FlowLayoutUtils(mActivity!!)
        flowLayoutUtil!!.init(binding.flowLayout)
        flowLayoutUtil?.content()

        binding.recyclerView.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = listAdapter
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setupView() {
        // If setupView runs again while the map is still attached, this returns early, so the
        // tracker, the click listener and the location lookup are not set up a second time.
        if (fragmentMap.isAdded) {
            return
        }
        binding.swipeRefresh.appSetColor()
        locationTracker = LocationTracker(mActivity!!)
        // A map fragment restored into the container is reused instead of adding another one.
        val restoredMap =
            fragmentManager?.findFragmentById(R.id.container_store_map) as? NewStoreMapFragment
        if (restoredMap != null) {
            fragmentMap = restoredMap
        } else {
            addFragment(R.id.container_store_map, fragmentMap)
        }

        // With the default radius the map receives a distance of 100000 and an empty name.
        val distanceModel = DistanceModel()
        distanceModel.distanceName = ""
        distanceModel.distanceValue = mDistance
        fragmentMap.onNewDistance(distanceModel)
        initLocation()

        listAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun viewItem(
                view: View?,
                position: Int,
                resId: Int,
                item: Any?
            ) {
                super.viewItem(view, position, resId, item)
            }

            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                if (item is AppPlaceModel) {
                    // Only a click on the row's link view selects; a branch with pickup closed,
                    // branch closed and not online is ignored without feedback.
                    if (resId == R.id.link_store_item) {
                        val model = item
                        if (model.isPickupBranchOpen || model.isBranchOpen || model.isOnline) {
                            val result = Intent()
                            result.putExtra("extra_select_branch", true)
                            // The first "IC" is removed from the id, so "IC123" becomes "123";
                            // value() covers a null id.
                            result.putExtra("extra_location_id", item.id.value().replace("IC", ""))
                            result.putExtra("LOCATION_MODEL", item.mapToLocationModel())
                            setResult(RESULT_OK, result)
                            finish()
                        }
                    }
                }
            }
        })
    }

    override fun onBind() {
        binding.apply {
            edtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Only the search action is consumed; returning false leaves other editor
                    // actions to their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search = edtSearch.text.value()
                        getLocationList(search)
                        return true
                    }
                    return false
                }
            })
            // The typed text is stored in the field, so pull-to-refresh repeats this search rather
            // than reading the box again.
            imgSearch.setOnClickListener {
                search = edtSearch.text.value()
                getLocationList(search)
            }
            swipeRefresh.setOnRefreshListener {
                getLocationList(search)
            }
        }
    }

    private fun getLocationList(search: String = "") {
        progress.show()

        val params = PlaceParams()
        params.agencyId = "YOUR_AGENCY_ID"
        params.center = centerLatLng
        params.distance = mDistance
        params.cache = false
        // An empty search asks for "nearby" places; any text clears the mode and is sent as an
        // extra query part instead.
        params.mode = if (search.emptyOrNull()) "nearby" else ""

        val customParams = HttpParams()
        // This part is added to every request, with or without search text.
        customParams.addPart("IsPickupBranchOpen", true)
        if (search.notEmptyOrNull()) {
            customParams.addPart("&q", search.value())
        }
        params.customParams = customParams
        presenter.callApiPlaceList(params = params)
    }

    override fun responsePlaceList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<PlaceModel>?
    ) {
        // Both indicators stop on every outcome, success or failure.
        binding.swipeRefresh.isRefreshing = false
        progress.dismiss()
        // After a failure or a null response the list stays empty, so the empty view is shown
        // below.
        list.clear()

        if (success) {
            if (response != null) {
                // The list is parsed from the raw response result; the already typed result
                // parameter is not used.
                list = AppPlaceModel.parses(response.result.value())
            }
        } else {
            // The error is shown only while the fragment still has a context.
            if (context != null) {
                response.toErrorModel().validateAndShowLogout(context!!)
            }
        }
        listAdapter.items = list

        if (list.sizeOf() > 0) {
            binding.recyclerView.show()
            binding.tvNoData.hide()
        } else {
            binding.recyclerView.hide()
            binding.tvNoData.show()
        }
    }

    /**
     * No detail request is made here, so this only stops the indicators.
     */
    override fun responsePlaceDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: PlaceModel?
    ) {
        binding.swipeRefresh.isRefreshing = false
        progress.dismiss()
    }

    private fun initLocation() {
        // The first callback shows the permission alert, the second takes a known location, and
        // the third falls back to requesting a fresh one with its own spinner.
        if (locationTracker.canGetLocation()) {
            locationTracker.getLastKnownLocationAsync({
                alertLocationPermission()
            }, {
                onGetLocation(it)
                locationTracker.stopRequestingLocationUpdate()
            }, {
                progress.show()
                locationTracker.requestNewLocation({
                    progress.dismiss()
                    // Each outcome dismisses the spinner and stops updates, so the tracker does
                    // not keep delivering after one answer.
                    locationTracker.stopRequestingLocationUpdate()
                    alertLocationPermission()
                }, {
                    progress.dismiss()
                    onGetLocation(it)
                    locationTracker.stopRequestingLocationUpdate()
                }, {
                    progress.dismiss()
                    locationTracker.stopRequestingLocationUpdate()
                    // The resolution is started on the activity with REQUEST_LOCATION_RESOLUTION,
                    // so its result is delivered to the activity.
                    it.startResolutionForResult(mActivity!!, ConstantApp.REQUEST_LOCATION_RESOLUTION)
                })
            })
        } else {
            alertLocationPermission()
        }
    }

    internal fun alertLocationPermission() {
        // "Not now" does nothing; "Allow" opens the system location settings with
        // REQUEST_LOCATION_SERVICE.
        AppAlertDialog(mActivity!!)
            .onBind(
                getString(R.string.shopping_bag_location_permission),
                getString(R.string.dashboard_popup_location_2),
                getString(R.string.action_not_now),
                getString(R.string.action_allow),
                {},
                { startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE) }
            ).show()
    }

    internal fun onGetLocation(location: Location) {
        // A location of 13.7, 100.5 gives "13.7,100.5", the center format sent with each request.
        val latLng = String.format("%s,%s", location.latitude, location.longitude)
        centerLatLng = latLng
        // Called with no argument, so a location update always loads nearby places even if a
        // search was typed earlier.
        getLocationList()
        fragmentMap.onGetLocation(location)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_branch
    }

    override fun extra() {
    }
}
