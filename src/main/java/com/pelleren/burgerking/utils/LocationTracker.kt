/*
 * Wraps the fused location client to read the last known position or to request fresh
 * high-accuracy fixes, reporting each outcome through optional caller-supplied callbacks. Both
 * request paths check ACCESS_FINE_LOCATION first. When it is missing they call the
 * permission-denied callback and never touch the client. requestNewLocation checks the device
 * location settings before asking for updates. It then replaces any earlier update callback with a
 * new one kept in locationCallback, which stopRequestingLocationUpdate later removes.
 * isRequestingLocationUpdate tracks whether a fresh fix is still awaited.
 */
package com.pelleren.burgerking.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

class LocationTracker(private val context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Holds the one active update callback so that a new request or stopRequestingLocationUpdate
     * can remove it; it stays set after removal.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Null when the system service cannot be cast to LocationManager, in which case canGetLocation
     * reports false.
     */
    private var locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /**
     * Set to true just before updates are requested, and back to false on the first delivered
     * result or on stopRequestingLocationUpdate; callers can poll it.
     */
    var isRequestingLocationUpdate = false

    /**
     * True when either the GPS or the network provider is switched on; this looks only at provider
     * settings, not at permission.
     */
    fun canGetLocation(): Boolean {
        return locationManager?.let {
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } ?: false
    }

    /**
     * Permission is checked by hand below, so the lint warning is suppressed. The cached last
     * location can be null, for example when no fix exists yet, and that case goes to
     * callbackFailure just like a failed task.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocationAsync (
        callbackPermissionDenied: (() -> Unit)? = null,
        callbackSuccess: ((Location) -> Unit)? = null,
        callbackFailure: (() -> Unit)? = null
    ) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        println ("LocationTracker" + location)
                        callbackSuccess?.invoke(location)

                    } else {
                        println("LocationTracker null")
                        callbackFailure?.invoke()
                    }
                }
                .addOnFailureListener {
                    println("LocationTracker fail")
                    callbackFailure?.invoke()
                }
        } else {
            callbackPermissionDenied?.invoke()
            println("LocationTracker permission denied")
        }
    }

    /**
     * Asks for continuous high-accuracy updates with zero interval. The first result clears
     * isRequestingLocationUpdate, and every result is passed to callbackOnLocationReceived until
     * the updates are removed.
     */
    @SuppressLint("MissingPermission")
    fun requestNewLocation (
        callbackPermissionDenied: (() -> Unit)? = null,
        callbackOnLocationReceived: ((Location) -> Unit)? = null,
        callbackSettingNotSatisfied: ((resolvable: ResolvableApiException) -> Unit)? = null
    ) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val locationRequest = LocationRequest.create()
            locationRequest.interval = 0
            locationRequest.fastestInterval = 0
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client: SettingsClient = LocationServices.getSettingsClient(context)
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

            // Any earlier callback is removed first, so only one stream of updates feeds this
            // tracker at a time.
            task.addOnSuccessListener { _ ->
                locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
                run {
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            isRequestingLocationUpdate = false
                            locationResult ?: return
                            // Only the first location of each delivered batch is forwarded.
                            locationResult.locations[0]?.also { callbackOnLocationReceived?.invoke(it) }
                        }
                    }
                }

                isRequestingLocationUpdate = true
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback!!, null)

            }

            // Only a ResolvableApiException reaches the caller, who can then show the settings
            // dialog; any other failure ends the request with no callback at all.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException){
                    callbackSettingNotSatisfied?.let {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            it.invoke(exception)

                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    }
                }
            }
        } else {
            callbackPermissionDenied?.invoke()
        }
    }

    /**
     * The callback field is left set, so a later call removes it again; the listeners only log the
     * outcome.
     */
    fun stopRequestingLocationUpdate() {
        isRequestingLocationUpdate = false
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
                .addOnSuccessListener {
                    println("LocationTracker remove success")
                }
                .addOnFailureListener {
                    println("LocationTracker remove fail")
                }
        }
    }
}
