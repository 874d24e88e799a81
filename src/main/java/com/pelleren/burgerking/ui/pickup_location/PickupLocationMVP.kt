/*
 * Defines the contract between the pickup fragment and its presenter. The view receives places,
 * alerts and location-settings requests, while the presenter receives search, region,
 * nearby-radius and resume or settings-result signals.
 */
package com.pelleren.burgerking.ui.pickup_location

import android.content.Context
import com.pelleren.burgerking.ui.BaseMVP
import com.pelleren.sdk.action.model.place.PlaceModel
import com.google.android.gms.common.api.ResolvableApiException
import java.util.ArrayList

interface PickupLocationMVP : BaseMVP {

    interface View : BaseMVP.View {
        fun setPlaces(places: ArrayList<PlaceModel>)
        fun alertLocation()
        fun getContext(): Context
        /**
         * Both parameters default to null, so callers pass just a resource id, just a text, or
         * nothing.
         */
        fun alert(resId: Int? = null, text: String? = null)
        fun startLocationSettings(exception: ResolvableApiException)
    }

    interface Presenter : BaseMVP.Presenter<View> {
        fun search(q: String)
        fun filterByRegion(region: PlaceRegion)
        fun getNearby(km: Int)
        fun onViewResumed()
        fun onLocationSettingsResult()
    }


}
