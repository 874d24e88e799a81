/*
 * Shows stores from a place service as clustered pins on a Google Map, limited to one region, with
 * a detail popup for the tapped store. The host calls onGetLocation first; that stores the
 * location and requests the map. onMapReady then enables the map, wires the ClusterManager and,
 * once tiles load, asks the presenter for places. responsePlaceList refills masterData, and
 * updateCluster filters it by region into regionPlaces, rebuilds clusterItems and centres the
 * camera. setRegion and onNewDistance re-enter that pipeline later: one re-filters cached data,
 * the other calls the service again.
 */
package com.pelleren.burgerking.ui.store.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentStoreMapBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.model.DistanceModel
import com.pelleren.burgerking.model.ServiceData
import com.pelleren.burgerking.ui.store.StoreClusterItem
import com.pelleren.burgerking.ui.store.StoreMapRegion
import com.pelleren.burgerking.ui.store.StoreMarkerRenderer
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.intentStoreDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.presenter.place.PlacePresenter
import com.pelleren.sdk.action.presenter.place.PlacePresenterImpl
import com.pelleren.sdk.action.presenter.place.PlaceView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.DigitCurrency
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import java.util.ArrayList

class NewStoreMapFragment : CustomBaseFragmentBinding<FragmentStoreMapBinding>(), OnMapReadyCallback,
        PlaceView, ClusterManager.OnClusterClickListener<StoreClusterItem>,
        ClusterManager.OnClusterInfoWindowClickListener<StoreClusterItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<StoreClusterItem>,
        ClusterManager.OnClusterItemClickListener<StoreClusterItem> {
    /**
     * Kept only to request the map and to find the view that initView repositions.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set only by onGetLocation; while null, callServicePlaces sends nothing and the camera never
     * moves to the user.
     */
    private var currentLocation: Location? = null
    private var googleMap: GoogleMap? = null
    private var mClusterManager: ClusterManager<StoreClusterItem>? = null
    private var markerRender: StoreMarkerRenderer? = null
    /**
     * Tracks the marker last tapped, so the next tap can return its icon to pinInactive before the
     * new one gets pinActive.
     */
    private var lastClickClusterItem: StoreClusterItem? = null
    /**
     * Late-initialised in initView; setUpCluster and onClusterItemClick read these descriptors, so
     * initView must run before the map is ready.
     */
    private lateinit var pinActive: BitmapDescriptor
    private lateinit var pinInactive: BitmapDescriptor
    private val presenter: PlacePresenter by lazy { PlacePresenterImpl(mActivity, this) }
    /**
     * Sent as params.distance on every request; onNewDistance replaces it before asking again.
     */
    private var mDistance = 1000000
    private var region: StoreMapRegion = StoreMapRegion.BKK
    /**
     * Holds the full result of the last place request; it is cleared on every response, so a
     * failed call leaves it empty.
     */
    private val masterData = arrayListOf<AppPlaceModel>()
    /**
     * Rebuilt from masterData on each updateCluster; the nearest-store search and the cluster
     * items read only this list.
     */
    private var regionPlaces = arrayListOf<AppPlaceModel>()
    private val clusterItems = arrayListOf<StoreClusterItem>()

    override fun layoutId(): Int {
        return R.layout.fragment_store_map
    }

    override fun initView() {
        // retainInstance keeps the map fragment across configuration changes, so it is not rebuilt
        // with the activity.
        this.mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        this.mapFragment?.retainInstance = true

        // Finds a child view of the map's view by id, goes to its parent and takes a sibling by a
        // second id, then moves it to the bottom. A missing view or a failed cast is swallowed by
        // the empty catch.
        try {
            val locationButton =
                    (mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))
                            ?.parent as View)
                            .findViewById<View>(Integer.parseInt("2"))

            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams

            // position on bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)

            // The bottom margin is given in dp, converted through dp2px, while the right margin of
            // 30 is passed as raw pixels.
            layoutParams.setMargins(0, 0, 30, mActivity.dp2px(104f))
        } catch (e: Exception) {

        }

        try {
            pinActive = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_store)
            pinInactive = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_store)
        } catch (e: Exception) {

        }
    }

    override fun extra() {
    }

    override fun setupView() {
    }

    override fun onBind() {
    }

    /**
     * Each call stores the location and requests the map again, so every call leads to onMapReady,
     * which builds a new ClusterManager.
     */
    fun onGetLocation(location: Location) {
        this.currentLocation = location

        try {
            MapsInitializer.initialize(this.mActivity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        this.mapFragment?.getMapAsync(this)
    }

    /**
     * Ignored when the fragment is detached; otherwise it stores the new distance and calls the
     * service at once with the current location.
     */
    fun onNewDistance(distance: DistanceModel) {
        if (!isAdded) return

        mDistance = distance.distanceValue

        callServicePlaces()
    }

    /**
     * Does not contact the service: it only re-filters the places already in masterData and
     * rebuilds the pins.
     */
    fun setRegion(region: StoreMapRegion) {
        if (!isAdded) return

        this.region = region
        this.updateCluster()
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map

        startMap()
    }

    private fun startMap() {
        this.googleMap?.let { googleMap ->
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isZoomControlsEnabled = true

            // The load callback moves the camera to the user and only then, after a delay,
            // requests places; without a location, no request is made here.
            googleMap.setOnMapLoadedCallback {
                this.currentLocation?.let {
                    this.googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            19f
                        )
                    )

                    DelayUtils.handler(mActivity, {
                        callServicePlaces()
                    }, 1.0)
                }

            }
        }

        // Runs right away, before the load callback fires, so the listeners are in place before
        // any places arrive.
        setUpCluster()
    }

    private fun setUpCluster() {
        // setUpCluster uses googleMap with !!, so it may only run after onMapReady has stored the
        // map.
        this.mClusterManager = ClusterManager(mActivity, this.googleMap)

        this.markerRender = StoreMarkerRenderer(
            mActivity,
            this.googleMap!!,
            this.mClusterManager!!,
            this.pinInactive,
            drawable(mActivity, R.drawable.circle_firery_red)
        )

        this.mClusterManager?.clearItems()
        this.mClusterManager?.renderer = this.markerRender
        this.mClusterManager?.setOnClusterClickListener(this)
        this.mClusterManager?.setOnClusterInfoWindowClickListener(this)
        this.mClusterManager?.setOnClusterItemInfoWindowClickListener(this)
        this.mClusterManager?.setOnClusterItemClickListener(this)

        // The ClusterManager gets the map's camera-idle, marker-click and info-window-click
        // events; it re-clusters on idle and passes clicks to this fragment's listener methods.
        this.googleMap?.setOnCameraIdleListener(this.mClusterManager)
        this.googleMap?.setOnMarkerClickListener(this.mClusterManager)
        this.googleMap?.setOnInfoWindowClickListener(this.mClusterManager)
    }

    fun callServicePlaces() {
        // No location means no request. The center is sent as "latitude,longitude", so a point at
        // 13.75, 100.5 becomes "13.75,100.5".
        this.currentLocation?.let {
            val params = PlaceParams()
            params.agencyId = "7331"
            params.center = this.currentLocation?.latitude.toString() + "," + this.currentLocation?.longitude
            params.distance = this.mDistance
            params.cache = true

            this.presenter.callApiPlaceList(
                    params = params
            )
        }


    }

    /**
     * Clears masterData before checking success, so a failed response empties the map. On failure
     * the error is shown through validateAndShowLogout, but only while a context is still
     * attached.
     */
    override fun responsePlaceList(
            success: Boolean,
            response: BzbsResponse?,
            result: ArrayList<PlaceModel>?
    ) {
        masterData.clear()

        if (success && response != null)
            masterData.addAll(AppPlaceModel.parses(response.result))

        this.updateCluster()

        if (!success) {
            context?.let { response.toErrorModel().validateAndShowLogout(it) }
        }
    }

    override fun responsePlaceDetail(
            success: Boolean,
            response: BzbsResponse?,
            result: PlaceModel?
    ) {

    }

    /**
     * Closes any open popup first, since the store it shows may no longer be in the rebuilt set.
     */
    private fun updateCluster() {
        hidePopupStoreDetail()

        this.filterPlaces()
        this.updateClusterItems()
    }

    private fun filterPlaces() {
        // Region names are compared without regard to case, so "bkk" matches a value of "BKK".
        this.regionPlaces = ArrayList(masterData.filter {
            it.region.value().equals(this.region.value, true)
        })
    }

    private fun updateClusterItems() {
        // Places without a location are skipped, so clusterItems can be shorter than regionPlaces.
        clusterItems.clear()

        regionPlaces.forEach {
            it.location?.let { location ->
                clusterItems.add(
                        StoreClusterItem(
                                mActivity,
                                LatLng(location.latitude, location.longitude),
                                it
                        )
                )
            }
        }

        // The manager's items are replaced in full, and cluster() is needed to redraw them on the
        // map right away.
        this.mClusterManager?.clearItems()
        this.mClusterManager?.addItems(clusterItems)
        this.mClusterManager?.cluster()

        // The nearest store comes from regionPlaces, the stores of the selected region;
        // equal distances keep list order because sortedBy is stable.
        this.findNearestPlace()?.let {
            it.location?.let { location ->
                this.googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                19f
                        )
                )
                // The return skips the fallback below, so the camera goes to the user's location
                // only when no store in the region has a location.
                return
            }
        }

        this.currentLocation?.let {
            this.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            19f
                    )
            )
        }
    }

    /**
     * Frames every item in the tapped cluster with 100 px of padding. Returning true consumes the
     * click, so the map does not also run its default marker handling.
     */
    override fun onClusterClick(cluster: Cluster<StoreClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }

        val bounds = builder.build()
        try {
            // newLatLngBounds with padding throws if the map has not been laid out yet; the catch
            // logs that case and leaves the camera where it is.
            this.googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * Swaps the pin icons, pans to the tapped store while keeping the current zoom (8 when no
     * camera position is available), records the tap and opens the popup. Returning true blocks
     * the default info window.
     */
    override fun onClusterItemClick(clusterItem: StoreClusterItem?): Boolean {
        clusterItem?.let { item ->
            lastClickClusterItem?.let { last ->
                this.markerRender?.getMarker(last)?.setIcon(this.pinInactive)
                this.markerRender?.getMarker(item)?.setIcon(this.pinActive)
            } ?: kotlin.run {
                this.markerRender?.getMarker(item)?.setIcon(this.pinActive)
            }

            this.googleMap?.let {
                it.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(item.position.latitude, item.position.longitude),
                                this.googleMap?.cameraPosition?.zoom ?: 8f
                        ), 1000, null
                )
            }

            lastClickClusterItem = item

            showPopupStoreDetail(clusterItem.item)
        }

        return true
    }

    override fun onClusterInfoWindowClick(cluster: Cluster<StoreClusterItem>?) {
    }

    override fun onClusterItemInfoWindowClick(clusterItem: StoreClusterItem?) {
    }

    /**
     * Fills the popup from the tapped place, choosing Thai or English text from the activity
     * locale, then rebuilds the service icons and the click handlers on each call.
     */
    private fun showPopupStoreDetail(item: AppPlaceModel) {
        binding.let { vb ->
            vb.container.show()
            vb.contentService.removeAllViews()

            vb.tvTitle.text = if (mActivity.isThai()) item.name.value() else item.nameEn.value()
            vb.tvAddress.text =
                    if (mActivity.isThai()) item.address.value() else item.addressEn.value()

            vb.tvDistance.text = getString(
                R.string.store_txt_dialog_km_away, (item.distance / 1000).formatCurrency(
                DigitCurrency.TWO
            )
            )

            val services = arrayListOf<ServiceData>()
            // Makes one 24 dp icon per service, reading index i - 1; for three services, i runs 1,
            // 2, 3 and reads entries 0, 1 and 2.
            for (i in 1 until (item.services.sizeOf() + 1)) {
                val img = ImageView(context)
                img.layoutParams = LinearLayout.LayoutParams(img.context.dp2px(24f), img.context.dp2px(24f))
                services.add(ServiceData(img, item.services?.get(i - 1)?.id.value(1)))
            }
            // Each icon is loaded by Glide from a path ending in the service id, with a
            // placeholder shown until it loads, and is then added to contentService.
            services.forEach { serviceData ->

                GlideApp.with(mActivity)
                        .load("https://storage.example/agencylocationservices/1351788021633457/" + serviceData.id)
                        .placeholder(R.drawable.ic_placeholder_600x600)
                        .into(serviceData.img)

                vb.contentService.addView(serviceData.img)
            }

            // Copied here so the direction handler below reads fixed numbers; they stay 0.0 when
            // the place has no location.
            var lat = 0.0
            var lng = 0.0
            item.location?.let {
                lat = it.latitude
            }
            item.location?.let {
                lng = it.longitude
            }
            vb.tvDirection.setOnClickListener {
                // Opens a maps directions link from the current location (saddr) to the store
                // (daddr) with an ACTION_VIEW intent.
                val uri1 =
                Uri.parse(
                    "http://maps.google.com/maps?saddr=" + currentLocation?.latitude.toString() + "," + currentLocation?.longitude.toString() + "&daddr=" + lat.toString() + "," + lng.toString()
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        uri1
                    )
                )
            }

            vb.tvTitle.setOnClickListener {
                 // The place is passed to the detail screen as its json() string.
                 mActivity.intentStoreDetail(item.json())
            }

            vb.imgClose.setOnClickListener {
                hidePopupStoreDetail()
            }
        }
    }

    private fun hidePopupStoreDetail() {
        binding.container.hide()
    }

    private fun findNearestPlace(): AppPlaceModel? {
        // Picks the smallest distance among the region's places, and null when the region is
        // empty; a list with distances 900, 300 and 300 returns the first of the two 300 entries.
        return if(regionPlaces.isNotEmpty()) regionPlaces.sortedBy { it.distance }.first() else null
    }
}
