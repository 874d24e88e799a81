/*
 * Callback contract that MapApiPresenterImpl reports to, with one method per request type, each
 * receiving a success flag, the raw response and the parsed model.
 */
package com.pelleren.sdk.action.presenter.google_map

import com.pelleren.sdk.action.model.google.GoogleMapApiGeocode
import com.pelleren.sdk.action.model.google.GoogleMapApiNearby
import com.pelleren.sdk.action.model.google.GoogleMapApiPlaceDetail
import com.pelleren.sdk.action.model.google.GoogleMapApiQueryAutoComplete
import com.pelleren.sdk.action.model.google.GoogleMapApiTextSearch
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * Every method has an empty default body, so an implementer overrides only the responses it needs.
 */
interface MapApiView {
    /**
     * When success is false, result is null and response may be null as well.
     */
    fun responseMapApiTextSearch(success: Boolean = false, response: BzbsResponse? = null, result: GoogleMapApiTextSearch? = null) {}

    fun responseMapApiNearby(success: Boolean = false, response: BzbsResponse? = null, result: GoogleMapApiNearby? = null) {}

    fun responseMapApiGeocode(success: Boolean = false, response: BzbsResponse? = null, result: GoogleMapApiGeocode? = null) {}

    fun responseMapApiQueryAutoComplete(success: Boolean = false, response: BzbsResponse? = null, result: GoogleMapApiQueryAutoComplete? = null) {}

    fun responseMapApiPlaceDetail(success: Boolean = false, response: BzbsResponse? = null, result: GoogleMapApiPlaceDetail? = null) {}
}
