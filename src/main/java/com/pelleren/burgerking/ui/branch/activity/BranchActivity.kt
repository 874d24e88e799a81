/*
 * Hosts the branch screen. On first creation it places the fragment from fragmentBranch() in
 * R.id.container. It sets up a toolbar whose navigation button closes the screen, then asks for
 * fine location permission. Only when permission is granted and the tracker reports a position
 * other than 0,0 are latitude and longitude stored in centerLatLng; otherwise the field keeps its
 * initial value.
 */
package com.pelleren.burgerking.ui.branch.activity

import android.Manifest
import android.os.Bundle


import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityBranchBinding
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.fragmentBranch
import com.pelleren.sdk.utils.GPSTracker

import io.reactivex.disposables.CompositeDisposable

class BranchActivity : CustomBaseActivityBinding<ActivityBranchBinding>() {
    private var locationTracker: LocationTracker? = null
    private val disposables = CompositeDisposable()
    private val gps: GPSTracker by lazy { GPSTracker(mActivity) }

    /**
     * Latitude and longitude joined by a comma, e.g. 35.7 and 51.4 give "35.7,51.4".
     */
    var centerLatLng: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_branch
    }

    override fun extra() {

    }

    override fun createLayout(state: Bundle?) {
        // A null bundle means first creation; after recreation the fragment manager restores the
        // fragment already added, so adding it again would stack a second copy.
        if (state == null) {
            addFragment(R.id.container, fragmentBranch())
        }
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun setupView() {
    }

    override fun initView() {
        locationTracker = LocationTracker(mActivity)
        with(binding) {
            toolbar.showTitle = true
            toolbar.setTitle(getString(R.string.delivery_method_change_branch_text))
            toolbar.setOnNavigationClickListener {
                finish()
            }
        }
    }

    override fun bind() {
        // The success callback reads the location again before formatting it, and the denied
        // callback is empty, so a refusal leaves centerLatLng unchanged.
        checkLocationService(
            onGrantedOrAllow = {
                gps.getLocation()
                centerLatLng = String.format("%s,%s", gps.getLatitude(), gps.getLongitude())
            },
            onDeniedOrNotAllow = {
            }
        )
    }

    private fun checkLocationService(onGrantedOrAllow: () -> Unit, onDeniedOrNotAllow: () -> Unit) {
        // If rxPermissions is null, no request is made and neither callback runs.
        rxPermissions?.let { permission ->
            disposables.add(
                permission
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            gps.getLocation()
                            // A 0,0 position means no location could be obtained
                            if (gps.getLatitude() == 0.0 && gps.getLongitude() == 0.0) {
                                onDeniedOrNotAllow.invoke()
                            } else {
                                onGrantedOrAllow.invoke()
                            }
                        } else {
                            onDeniedOrNotAllow.invoke()
                        }
                    }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the permission subscription, so its callbacks cannot reach this activity
        // after destruction.
        disposables.dispose()
    }
}
