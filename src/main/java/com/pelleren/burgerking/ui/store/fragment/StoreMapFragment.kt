/*
 * Shows stores as clustered pins on a Google map, with a detail popup for the store the user taps.
 * initView finds the map fragment and loads the pin icon. onGetLocation stores the device location
 * and requests the map, and onMapReady then turns on the map controls and builds the
 * ClusterManager, which sends taps back to this fragment's listener methods. setData replaces the
 * store list, rebuilds the cluster items and moves the camera. Data given to setData before the
 * map is ready is only stored, because the cluster manager is still null and setUpCluster does not
 * add masterData later.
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
import com.pelleren.burgerking.model.ServiceData
import com.pelleren.burgerking.ui.store.StoreClusterItem
import com.pelleren.burgerking.ui.store.StoreMapMarkerRenderer
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.intentStoreDetail
import com.pelleren.sdk.service.utils.json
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

/**
 * The fragment is its own cluster and cluster-item listener, and it registers itself with the
 * manager in setUpCluster.
 */
class StoreMapFragment : CustomBaseFragmentBinding<FragmentStoreMapBinding>(), OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<StoreClusterItem>,
    ClusterManager.OnClusterInfoWindowClickListener<StoreClusterItem>,
    ClusterManager.OnClusterItemClickListener<StoreClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<StoreClusterItem> {

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set in initView, so initView must run before setUpCluster or any marker tap reads it.
     */
    private lateinit var pin: BitmapDescriptor
    /**
     * Null until onGetLocation runs, and then used as the camera fallback and as the start point
     * for directions.
     */
    private var currentLocation: Location? = null
    /**
     * Holds the store tapped last, so that its marker icon can be reset to pin on the next tap.
     */
    private var lastClickClusterItem: StoreClusterItem? = null

    private var mClusterManager: ClusterManager<StoreClusterItem>? = null
    private var markerRender: StoreMapMarkerRenderer? = null
    /**
     * Holds every store, including stores without a location, and findNearestPlace searches this
     * list.
     */
    private var masterData: List<AppPlaceModel> = emptyList()
    /**
     * Rebuilt on each update, and holds only stores that have a location.
     */
    private val clusterItems : ArrayList<StoreClusterItem> = ArrayList()

    override fun layoutId(): Int = R.layout.fragment_store_map

    override fun setupView() {
    }

    override fun initView() {
        // The layout must hold a SupportMapFragment with id map, because this plain cast throws
        // for null or for any other type.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Keeps the map fragment instance across configuration changes.
        mapFragment?.retainInstance = true

        // Move the map's built-in control to the bottom right, above the popup area
        try {
            // Any failure in this lookup, such as a missing view or other layout params, is
            // swallowed below, and the control then keeps its default place.
            val locationCodeButton = mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))?.parent as View
            val locationCode = locationCodeButton.findViewById<View>(Integer.parseInt("2"))
            val rlp = locationCode.layoutParams as RelativeLayout.LayoutParams
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // The right margin is 30 raw pixels, and the bottom margin is 104dp converted to
            // pixels.
            rlp.setMargins(0, 0, 30, mActivity.dp2px(104f))
        } catch (e: Exception) {

        }

        pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_store)

    }

    override fun onBind() {
    }

    fun onGetLocation(location: Location) {
        this.currentLocation = location
        try {
            // If initialization fails, the error is printed and the map is still requested below.
            MapsInitializer.initialize(mActivity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        // The result arrives later in onMapReady.
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        startMap()
    }

    private fun startMap() {
        if (googleMap != null) {
            // This needs location permission to be granted already, because GoogleMap throws
            // SecurityException without it.
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            googleMap?.setOnMapLoadedCallback { }
        }
        setUpCluster()
    }

    private fun setUpCluster() {
        // A new manager is built each time the map is ready, and it replaces any earlier one.
        mClusterManager = ClusterManager(mActivity, googleMap)
        // The renderer is built with the same manager it is attached to two lines below.
        markerRender = StoreMapMarkerRenderer(mActivity, googleMap!!, mClusterManager!!, pin, mActivity.drawable(R.drawable.circle_fiery_red))
        mClusterManager?.clearItems()
        mClusterManager?.renderer = markerRender
        mClusterManager?.setOnClusterClickListener(this)
        mClusterManager?.setOnClusterInfoWindowClickListener(this)
        mClusterManager?.setOnClusterItemInfoWindowClickListener(this)
        mClusterManager?.setOnClusterItemClickListener(this)
        // With these three listeners, the map sends camera-idle events, marker taps and
        // info-window taps to the manager. The manager re-clusters when the camera goes idle and
        // calls this fragment's click methods.
        googleMap?.setOnCameraIdleListener(mClusterManager)
        googleMap?.setOnMarkerClickListener(mClusterManager)
        googleMap?.setOnInfoWindowClickListener(mClusterManager)
    }

    fun setData(data : List<AppPlaceModel>) {
        this.masterData = data
        updateCluster()
    }

    private fun updateCluster() {
        // The popup may show a store that is missing from the new list, so it is closed first.
        hidePopupStoreDetail()
        updateClusterItems()
    }

    private fun updateClusterItems() {
        // Clearing first stops repeated setData calls from adding the same stores twice.
        clusterItems.clear()
        // Stores with a null location are skipped. For example, 5 stores with 1 missing a location
        // give 4 items.
        masterData.map { model ->
            val location = model.location
            location?.let {
                clusterItems.add(
                    StoreClusterItem(
                        mActivity,
                        LatLng(
                            it.latitude,
                            it.longitude),
                        model
                    )
                )
            }
        }
        // Clearing, adding and calling cluster() redraws the markers right away, without waiting
        // for the next camera idle.
        mClusterManager?.clearItems()
        mClusterManager?.addItems(clusterItems)
        mClusterManager?.cluster()

        // The camera zooms to 19 on the store with the smallest distance. If the list is empty or
        // that store has no location, the camera goes to currentLocation instead. If both are
        // null, the camera does not move.
        findNearestPlace()?.location?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 19.0f))
        } ?: currentLocation?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 19.0f))
        }
    }

    override fun onClusterClick(cluster: Cluster<StoreClusterItem>): Boolean {
        // The bounds hold every store in the tapped cluster, and 100 pixels of padding are added
        // when fitting them.
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        // newLatLngBounds throws if the map has not been laid out yet, and that error is caught
        // here.
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true skips the manager's default handling of cluster taps.
        return true
    }

    override fun onClusterItemClick(clusterItem: StoreClusterItem?): Boolean {
        clusterItem?.let {
            if (lastClickClusterItem == null) {
                markerRender?.getMarker(it)
            } else {
                // From the second tap on, the marker of the store tapped before is set back to the
                // plain pin.
                val beforeClusterItem = markerRender?.getMarker(lastClickClusterItem!!)
                beforeClusterItem?.setIcon(pin)
                markerRender?.getMarker(it)
            }

            googleMap?.let { map ->
                val latLng = LatLng(it.position.latitude, it.position.longitude)
                // The current zoom is kept and only the centre moves, over 1000 ms. The value 16
                // is used only when there is no camera position.
                val currentZoom = googleMap?.cameraPosition?.zoom ?: 16f
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoom), 1000, null)
            }

            lastClickClusterItem = it
            showPopupStoreDetail(it.item)
        }
        // Returning true stops the default info window and centering, so the popup takes their
        // place.
        return true
    }

    private fun showPopupStoreDetail(item: AppPlaceModel) {
        binding.container.show()
        // Removes the service icons left from the store shown before.
        binding.contentService.removeAllViews()

        binding.tvTitle.text = if (mActivity.isThai()) {
            item.name.value()
        } else {
            item.nameEn.value()
        }

        binding.tvAddress.text = if (mActivity.isThai()) {
            item.address.value()
        } else {
            item.addressEn.value()
        }

        // Values are divided by 1000 before formatting with DigitCurrency.TWO. For
        // example, 1500 becomes 1.50, and 850 becomes 0.85.
        binding.tvDistance.text = getString(R.string.store_txt_dialog_km_away, (item.distance / 1000).formatCurrency(DigitCurrency.TWO))

        val serviceUris = arrayListOf<ServiceData>()
        // Builds one 24dp by 24dp ImageView for each service, and index i - 1 maps the 1-based
        // loop onto the list.
        for (i in 1 .. item.services.sizeOf()) {
            val img = ImageView(context)
            val layoutparams = LinearLayout.LayoutParams(img.context.dp2px(24f), img.context.dp2px(24f))
            img.layoutParams = layoutparams
            serviceUris.add(ServiceData(img, item.services?.get(i - 1)?.id.value(1)))
        }

        for (sItem in serviceUris) {
            // Loads each service icon by its id and shows a placeholder until the image arrives.
            GlideApp.with(mActivity)
                .load("https://storage.example/agencylocationservices/APP_ID/${sItem.id}")
                .placeholder(R.drawable.ic_placeholder_600x600)
                .into(sItem.img)
            binding.contentService.addView(sItem.img)
        }

        // The coordinates are taken when the popup opens, and a missing location gives 0.0.
        val latitude = item.location?.latitude ?: 0.0
        val longitude = item.location?.longitude ?: 0.0
        binding.tvDirection.setOnClickListener {
            val uri = StringBuilder()
            // The URL is built from the device position and the store position, and ACTION_VIEW
            // lets any app that handles it open the route.
            uri.append("http://maps.google.com/maps?saddr=").append(currentLocation?.latitude).append(",").append(currentLocation?.longitude).append("&daddr=")
                .append(latitude).append(",").append(longitude).toString()
            startActivity(Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri.toString())))
        }

        binding.tvTitle.setOnClickListener {
            // Tapping the title opens the store detail screen with the store passed as JSON.
            mActivity.intentStoreDetail(item.json())
        }

        binding.imgClose.setOnClickListener {
            hidePopupStoreDetail()
        }
    }

    private fun hidePopupStoreDetail() {
        // Only hides the container, and its content stays until the next showPopupStoreDetail.
        binding.container.hide()
    }

    override fun onClusterInfoWindowClick(cluster: Cluster<StoreClusterItem>?) {

    }

    override fun onClusterItemInfoWindowClick(item: StoreClusterItem?) {

    }

    override fun extra() {

    }

    private fun findNearestPlace() : AppPlaceModel? {
        return if (masterData.isNotEmpty()) {
            // sortedBy builds a sorted copy and first() takes the smallest distance. The sort is
            // stable, so ties keep list order. For example, distances 1200, 300 and 800 give the
            // store at 300.
            masterData.sortedBy {
                it.distance
            }.first()
        } else {
            null
        }
    }

}
