/*
 * Loads pickup places for the view. Each trigger (resume, region filter, nearby radius, search,
 * return from location settings) first resolves the device location through LocationTracker, then
 * calls the place list API and keeps only results in the current region before passing them to the
 * view. init must supply the view before any trigger; destroy clears it and stops location
 * updates, so later calls through the view field are skipped. showNearby, nearbyKm, query and
 * currentRegion are set by the public methods and read only when the request is built.
 */
package com.pelleren.burgerking.ui.pickup_location

import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.presenter.place.PlacePresenter
import com.pelleren.sdk.action.presenter.place.PlacePresenterImpl
import com.pelleren.sdk.action.presenter.place.PlaceView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.utils.value

class PickupLocationPresenter(private val locationTracker: LocationTracker) : PickupLocationMVP.Presenter {
    private var view: PickupLocationMVP.View? = null

    override fun getView(): PickupLocationMVP.View? = view
    var lat = 0.0
    var lng = 0.0
    private var showNearby = false
    private var nearbyKm = 0
    val places = ArrayList<PlaceModel>()
    var currentRegion = PlaceRegion.BANGKOK
    private var query = ""

    override fun init(view: PickupLocationMVP.View) {
        this.view = view
    }

    private fun initLocation() {
        if (!locationTracker.canGetLocation()) {
            view?.alertLocation()
        } else {
            // The first callback alerts the user. The second receives a last known location and
            // loads places. The third asks for a fresh fix with progress shown; if that request
            // ends in its third callback, updates are stopped and its argument goes to
            // startLocationSettings, and onLocationSettingsResult later restarts this flow.
            locationTracker.getLastKnownLocationAsync({
                view?.alertLocation()
            }, { location ->
                this.lat = location.latitude
                this.lng = location.longitude
                getPlaces()
            }, {
                view?.showProgress()
                locationTracker.requestNewLocation({
                    view?.hideProgress()
                    view?.alertLocation()
                }, { location ->
                    view?.hideProgress()
                    lat = location.latitude
                    lng = location.longitude
                    getPlaces()
                }, {
                    view?.hideProgress()
                    locationTracker.stopRequestingLocationUpdate()
                    view?.startLocationSettings(it)
                })
            })
        }
    }

    override fun onViewResumed() {
        initLocation()
    }

    private fun getPlaces() {
        view?.let {
            it.showProgress()
            // A new PlacePresenterImpl is built for each request, capturing the view that was
            // current when the request began.
            val presenter: PlacePresenter = PlacePresenterImpl(it.getContext(), object : PlaceView {
                override fun responsePlaceList(success: Boolean, response: BzbsResponse?, result: ArrayList<PlaceModel>?) {
                    it.hideProgress()
                    // On a null result the previous list stays as it was, and only the progress
                    // indicator is hidden.
                    if (result != null) {
                        places.clear()
                        // The region filter also applies in nearby mode: after
                        // filterByRegion(AIRPORT) and then getNearby(5), only Airport places
                        // within 5 km are shown.
                        places.addAll(result.filter { it.region == currentRegion.value })
                        view?.setPlaces(places)
                    }
                }

                override fun responsePlaceDetail(success: Boolean, response: BzbsResponse?, result: PlaceModel?) {
                }
            })
            presenter.callApiPlaceList(params = PlaceParams().apply {
                agencyId = "7331"
                // lat and lng are sent only in nearby mode, with the requested radius in metres;
                // otherwise a fixed center with a 10,000,000 m radius is used.
                center = if (showNearby) "$lat,$lng" else ConstantApp.DEFAULT_CENTER
                // Kilometres become metres, for example nearbyKm 5 gives 5000.
                distance = if (showNearby) nearbyKm * 1000 else ConstantApp.MAX_DISTANCE
                cache = true
                customParams = HttpParams().apply {
                    addPart("q", query.value())
                }
            })
        }
    }

    override fun filterByRegion(region: PlaceRegion) {
        showNearby = false
        currentRegion = region
        // Switching region or nearby mode clears any search text, while search keeps the current
        // mode and region.
        query = ""
        initLocation()
    }

    override fun getNearby(km: Int) {
        showNearby = true
        nearbyKm = km
        query = ""
        initLocation()
    }

    override fun search(q: String) {
        query = q
        initLocation()
    }

    /**
     * Stopping updates here ends a fresh location request still in progress.
     */
    override fun destroy() {
        view = null
        locationTracker.stopRequestingLocationUpdate()
    }

    override fun onLocationSettingsResult() {
        initLocation()
    }
}
