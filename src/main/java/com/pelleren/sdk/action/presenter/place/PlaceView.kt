package com.pelleren.sdk.action.presenter.place

import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.service.model.BzbsResponse

/** Both callbacks have an empty default body; result is null whenever success is false. */
interface PlaceView {
    fun responsePlaceList(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<PlaceModel>? = null) {}

    fun responsePlaceDetail(success: Boolean = false, response: BzbsResponse? = null, result: PlaceModel? = null) {}
}
