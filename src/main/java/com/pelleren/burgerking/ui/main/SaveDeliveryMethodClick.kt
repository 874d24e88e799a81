/*
 * Save-button handler that shows progress and saves an in-store delivery method for the given
 * location. It sends the activity's current centerLatLng, which CenterLatLngUpdater writes as
 * "latitude,longitude" text. DeliveryMethodSaveView later dismisses progress and reports the
 * outcome.
 */
package com.pelleren.burgerking.ui.main

import android.view.View

import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl

/** Sub-lambda for MainActivity.onActivityResult — the save-button onClick lambda. */
class SaveDeliveryMethodClick(
    private val activity: MainActivity,
    private val locationId: String,
    private val name: String,
) : (View?) -> Unit {
    override operator fun invoke(view: View?) {
        activity.progress.show()
        DeliveryMethodApiPresenterImpl(DeliveryMethodSaveView(activity, name)).callApiSaveDeliveryMethod(
            "InStore",
            null,
            locationId,
            null,
            activity.centerLatLng,
        )
    }
}
