package com.pelleren.burgerking.ui.main

import android.location.Location

/** Sub-lambda for MainActivity.onActivityResult — writes the center coordinates. */
class CenterLatLngUpdater(private val activity: MainActivity) : (Location) -> Unit {
    override operator fun invoke(it: Location) {
        // Stored as "latitude,longitude", e.g. 13.75 and 100.5 give "13.75,100.5".
        activity.centerLatLng = "${it.latitude},${it.longitude}"
    }
}
