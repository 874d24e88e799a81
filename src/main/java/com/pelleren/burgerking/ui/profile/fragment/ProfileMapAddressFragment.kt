/*
 * Lets the user pick a delivery address on a map: it gets a location fix, centres the map on it,
 * reverse-geocodes whatever point the camera stops on, and sends the chosen address on as JSON.
 * Location comes from the fine-location permission and the tracker, which lead to getMapAsync,
 * then onMapReady, then startMap. Every camera idle triggers a geocoder lookup that fills
 * currentAddress and the popup. Typed text is debounced through one handler into Places
 * autocomplete. Picking a suggestion fetches its coordinates and moves the camera, which feeds the
 * same idle path, so the map pin is always what the user finally confirms.
 */
package com.pelleren.burgerking.ui.profile.fragment

import com.pelleren.burgerking.ConstantApp
import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentProfileMapAddressBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.ClosePage
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.profile.adapter.ProfileMapAddressAutoCompleteAdapter
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.sdk.utils.AppSubscriptionView
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates

class ProfileMapAddressFragment :
    CustomBaseFragmentBinding<FragmentProfileMapAddressBinding>(), OnMapReadyCallback,
    OnItemAdapterClickListener {

    /**
     * Created on first use, which is the first autocomplete query or place fetch, so Places must
     * already be initialised before then.
     */
    private val placeClient: PlacesClient by lazy { Places.createClient(mActivity) }
    private val geoCoder: Geocoder by lazy { Geocoder(mActivity) }
    private val locationTracker: LocationTracker by lazy { LocationTracker(mActivity) }
    /**
     * Set in initView from the child fragment manager. Used both for the button tweak and for
     * getMapAsync.
     */
    private var mapFragment: SupportMapFragment? = null
    private var permissionSubscription: Disposable? = null
    private var googleMap: GoogleMap? = null
    /**
     * The last fix passed to onGetLocation. startMap's map-loaded callback centres the camera on
     * it.
     */
    private var currentLocation: Location? = null
    private val autoCompleteAdapter = ProfileMapAddressAutoCompleteAdapter()
    /**
     * The adapter is handed this same list instance, so clearing and refilling it changes what the
     * adapter holds.
     */
    private val predictions = arrayListOf<AutocompletePrediction>()
    /**
     * Built on the thread that constructs the fragment. It only schedules autoCompleteQuery, so
     * removeCallbacks plus postDelayed debounces typing.
     */
    private val handler = Handler()

    /**
     * Replaced with a fresh model on every onGetLocation. onSelectLocation fills it only when
     * currentAddress is also set.
     */
    private var addressItem: AddressListModel? = null
    /**
     * Filled only by onCameraIdle when a geocode result still matches the camera target.
     */
    private var currentAddress: Address? = null
    private var isFirstAddress = true
    private var isFromMain = false
    private var isFromMenu = false

    /**
     * The observable fires on every assignment, even if the value is unchanged. True shows the
     * list and clears the pin flag, whose false branch hides pin and popup. False hides the list
     * and shows pin and popup directly without touching the pin flag, so the two setters never
     * call each other in a loop.
     */
    private var isShowAutoComplete: Boolean by Delegates.observable(false) { _, _, new ->
        when {
            new -> {
                binding.contentAutoComplete.show()
                isShowPinAndPopup = false
            }
            else -> {
                binding.contentAutoComplete.hide()
                binding.imgMarker.show()
                binding.contentPopup.show()
            }
        }
    }

    /**
     * True shows pin and popup, then sets isShowAutoComplete to false, which hides the list and
     * re-shows the same views. False only hides them.
     */
    private var isShowPinAndPopup: Boolean by Delegates.observable(false) { _, _, new ->
        when {
            new -> {
                binding.imgMarker.show()
                binding.contentPopup.show()
                isShowAutoComplete = false
            }
            else -> {
                binding.imgMarker.hide()
                binding.contentPopup.hide()
            }
        }
    }

    /**
     * Runs 100 ms after the last keystroke or search tap. It does nothing until the map is ready.
     * On a failed task or a null response, the old suggestions and visibility stay as they were.
     */
    private val autoCompleteQuery = object : Runnable {
        override fun run() {
            try {
                handler.removeCallbacks(this)
                if (googleMap != null) {
                    val token = FindAutocompletePredictionsRequest.builder()
                    token.setQuery(binding.edtSearch.string())
                    // Predictions are limited to the "th" country code.
                    token.setCountries("th")
                    placeClient.findAutocompletePredictions(token.build())
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val response: FindAutocompletePredictionsResponse? =
                                    task.result
                                if (response != null && response.autocompletePredictions != null) {
                                    predictions.clear()
                                    predictions.addAll(response.autocompletePredictions)
                                    autoCompleteAdapter.items = predictions
                                    // With zero predictions this sets false, which hides the list
                                    // and brings the pin and popup back.
                                    isShowAutoComplete = predictions.sizeOf() > 0
                                }
                            }
                        }
                }
            } catch (e: Exception) {
                Logg.i("Error map ${e.message}")
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_profile_map_address

    /**
     * If arguments exist but a key is missing, getBoolean gives false. So isFirstAddress keeps its
     * true default only when there are no arguments at all.
     */
    override fun extra() {
        arguments?.let {
            isFirstAddress = it.getBoolean("isFirstAddress")
            isFromMain = it.getBoolean("isFromMain")
            isFromMenu = it.getBoolean("isFromMenu")
        }
    }

    override fun initView() {
        binding.edtSearch.delEdittext(binding.delSearch)
        binding.popupProgress.indeterminateDrawable.setColorFilter(
            color(mActivity, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )

        // Order matters: the first assignment shows pin and popup, and the second hides them. The
        // screen therefore starts with list, pin and popup all hidden until a geocode succeeds.
        isShowAutoComplete = false
        isShowPinAndPopup = false

        autoCompleteAdapter.items = predictions
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = autoCompleteAdapter

        // The cast is non-nullable, so the layout must hold a SupportMapFragment with id map.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Keeps the map fragment instance across configuration changes.
        mapFragment?.retainInstance = true

        // Move the map's my-location button to the bottom of the map
        try {
            val locationButton =
                (mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))?.parent as View).findViewById<View>(
                    Integer.parseInt("2")
                )
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams

            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            // Zero clears the top alignment and -1 (RelativeLayout.TRUE) sets bottom alignment.
            // Margins are 30 px on the right and 104 dp converted to pixels at the bottom. Any
            // failure to find the views is swallowed, leaving the default placement.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            rlp.setMargins(0, 0, 30, dp2px(mActivity, 104f))
        } catch (ex: Exception) {
        }
    }

    override fun setupView() {
        autoCompleteAdapter.setOnItemAdapterClickListener(this)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every text change, including clearing the field and programmatic setText, cancels
            // the pending query and reschedules it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(autoCompleteQuery)
                handler.postDelayed(autoCompleteQuery, 100)
            }
        })
        binding.edtSearch.editorActionListener(object : EditorActionListener {
            override fun onEditorAction(action: EditorAction) {
                if (action == EditorAction.SEARCH) {
                    // The keyboard search action goes through the same check as the button, so an
                    // empty field sends no query.
                    binding.imgSearch.performClick()
                }
            }
        }, 3)
        binding.imgSearch.setOnClickListener {
            if (binding.edtSearch.length() > 0) {
                handler.removeCallbacks(autoCompleteQuery)
                handler.postDelayed(autoCompleteQuery, 100)
            }
        }
        binding.btnSelectLocation.setOnClickListener {
            onSelectLocation()
        }
        AppSubscriptionView().subscribe {
            // A ClosePage event finishes the screen only while an activity exists and is not
            // destroyed.
            if (it is ClosePage && mActivity?.isDestroyed == false) finish()
        }
    }

    override fun onBind() {
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume, so coming back from the settings screen asks again and reruns
            // initLocation once permission is granted. The subscription is disposed in
            // onDestroyView.
            permissionSubscription = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                ?.subscribe { granted ->
                    when {
                        !isAdded -> Unit
                        granted -> initLocation()
                        else -> alertLocationPermission()
                    }
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The tracker's last-known lookup takes three callbacks. The first shows the permission alert,
     * the second uses the delivered location, and the third asks for a fresh fix with progress
     * shown. That request has the same three roles, except the last launches the returned
     * resolution intent. Each path stops location updates after one result.
     */
    private fun initLocation() {
        when {
            !locationTracker.canGetLocation() -> alertLocationPermission()
            else -> {
                locationTracker.getLastKnownLocationAsync({
                    alertLocationPermission()
                }, {
                    onGetLocation(it)
                    locationTracker.stopRequestingLocationUpdate()
                }, {
                    showProgress()
                    locationTracker.requestNewLocation({
                        hideProgress()
                        locationTracker.stopRequestingLocationUpdate()
                        alertLocationPermission()
                    }, {
                        hideProgress()
                        onGetLocation(it)
                        locationTracker.stopRequestingLocationUpdate()
                    }, {
                        hideProgress()
                        locationTracker.stopRequestingLocationUpdate()
                        // The result comes back to onActivityResult with
                        // REQUEST_LOCATION_RESOLUTION, which restarts initLocation.
                        startIntentSenderForResult(it.resolution.intentSender, ConstantApp.REQUEST_LOCATION_RESOLUTION, null, 0, 0, 0, null)
                    })
                })
            }
        }
    }

    fun onGetLocation(location: Location) {
        currentLocation = location
        try {
            MapsInitializer.initialize(mActivity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
        // A new empty model each time, so details from an earlier pick do not carry over.
        addressItem = AddressListModel()
        // Leads to onMapReady, which stores the map and configures it.
        mapFragment?.getMapAsync(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // initLocation reruns whatever the result code is. If location is still unavailable, the
        // tracker's callbacks show the alert again.
        if (requestCode == ConstantApp.REQUEST_LOCATION_RESOLUTION) {
            initLocation()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        try {
            // Exceptions from setup, such as enabling my-location without permission, are printed
            // and leave the map unconfigured.
            startMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startMap() {
        googleMap?.let {

            googleMap?.isMyLocationEnabled = true

            googleMap?.uiSettings?.isZoomControlsEnabled = false

            // The camera is centred at zoom 19 only after the map finishes loading. If
            // currentLocation is null, the camera stays where it is.
            googleMap?.setOnMapLoadedCallback {
                currentLocation?.let {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            19f
                        )
                    )
                }
            }

            // Every pan, zoom or programmatic move that settles triggers a reverse geocode.
            googleMap?.setOnCameraIdleListener {
                onCameraIdle()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionSubscription?.dispose()
    }

    override fun clickItem(v: View?, viewId: Int, pos: Int, item: Any?) {
        (item as? AutocompletePrediction)?.let {
            isShowAutoComplete = false
            // Setting the text fires the TextWatcher; the query it schedules is dropped right away.
            binding.edtSearch.setText(it.getFullText(null))
            handler.removeCallbacks(autoCompleteQuery)
            // The place fetch moves the camera, and the resulting idle event reverse-geocodes the
            // new point and shows the popup.
            getPlace(it.placeId)
        }
    }

    private fun getPlace(placeId: String) {
        val placeFields: List<Place.Field> =
            listOf(
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
        // Only name, address and coordinates are requested. A failed fetch leaves the camera where
        // it was.
        placeClient.fetchPlace(FetchPlaceRequest.newInstance(placeId, placeFields))
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    (it.result as? FetchPlaceResponse)?.place?.let {
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.latLng?.latitude ?: 0.0,
                                    it.latLng?.longitude ?: 0.0
                                ),
                                19f
                            )
                        )
                    }
                }
            }
    }

    private fun onSelectLocation() {
        // If either the model or a geocoded address is missing, the fields stay empty and the
        // model is serialised as it is. A null model becomes the JSON text "null".
        addressItem?.let {
            currentAddress?.let { address ->
                it.zipcode = address.postalCode.value()
                it.provinceName = address.adminArea.value()
                it.districtName = address.locality ?: ""
                it.subDistrictName = address.subLocality ?: ""
                // Uses the street name first, then the street number, then an empty string.
                it.soi =
                    if (address.thoroughfare != null) address.thoroughfare else if (address.subThoroughfare != null) address.subThoroughfare else ""
                it.address = try {
                    // The space-joined fallback runs only if getAddressLine throws.
                    address.getAddressLine(0)
                } catch (ex: Exception) {
                    "${address.featureName} ${address.thoroughfare.value()} ${address.subLocality.value()} ${address.locality.value()} ${address.adminArea.value()} ${address.postalCode.value()}"
                }
                // The camera target is preferred over the geocoded point, so the saved coordinates
                // are exactly where the pin sat. The address's own coordinates are used only when
                // the map is null.
                it.latitude = googleMap?.cameraPosition?.target?.latitude ?: address.latitude
                it.longitude = googleMap?.cameraPosition?.target?.longitude ?: address.longitude
            }
        }

        val bundle = Bundle()
        bundle.putString("extra_address", Gson().toJson(addressItem))
        // The flags read in extra are passed through unchanged with the serialised address.
        mActivity.intentProfile(2, bundle, isFirstAddress, true, isFromMain, isFromMenu)
    }

    private fun onCameraIdle() {
        googleMap?.let {
            // The target is captured before the background lookup, so it can be compared
            // afterwards.
            val lat = it.cameraPosition.target.latitude
            val long = it.cameraPosition.target.longitude
            Thread {
                val addressLocation = try {
                    // Asks for at most one result. Any exception is turned into an empty list, so
                    // the UI step then does nothing.
                    geoCoder.getFromLocation(lat, long, 1)
                } catch (ex: Exception) {
                    listOf<Address>()
                }

                mActivity.runOnUiThread {
                    // A result is applied only if the camera has not moved since the lookup
                    // started. This drops stale answers when the user pans again before the
                    // geocoder returns.
                    if (addressLocation.sizeOf() > 0 && it.cameraPosition.target.latitude == lat && it.cameraPosition.target.longitude == long) {
                        currentAddress = addressLocation[0]
                        binding.tvAddress.text = try {
                            addressLocation[0].getAddressLine(0)
                        } catch (ex: Exception) {
                            "No Data"
                        }
                        // Showing pin and popup also hides the suggestion list.
                        isShowPinAndPopup = true
                    }
                }
            }.start()
        }
    }

    fun alertLocationPermission() {
        // Declining finishes the whole activity. Allowing opens the system location settings, and
        // the return is handled by the next onResume permission request, not by onActivityResult.
        AppAlertDialog(mActivity).onBind(
            getString(R.string.shopping_bag_location_permission),
            getString(R.string.dashboard_popup_location) + " " + getString(
                R.string.dashboard_popup_location_2
            ),
            getString(R.string.action_not_now),
            getString(R.string.action_allow),
            {
                mActivity.finish()
            },
            {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE)
            }).show()
    }

    private fun showProgress() {
        // The isAdded guard avoids touching the dialog after the fragment is detached, since
        // location callbacks can arrive late.
        if (isAdded) progress.show()
    }

    fun hideProgress() {
        if (isAdded) progress.dismiss()
    }
}
