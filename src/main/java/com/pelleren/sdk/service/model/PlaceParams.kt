package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

/**
 * A place list around center (lat,lng) within distance metres, or one place by locationId.
 */
class PlaceParams : BaseParams() {
    var agencyId: String? = null
    var center: String? = null
    var distance: Int? = null
    var top: Int = 100
    var locationId: String? = null
    var mode: String? = null
    var province_code: String? = null
    var category: String? = null

    /** Extra query pairs, appended last. */
    var customParams: HttpParams? = null
}
