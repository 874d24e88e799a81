package com.pelleren.sdk.action.presenter.place

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.PlaceParams

/** Branches around a point (params: center, distance...), or one branch by its id. */
interface PlacePresenter {
    fun callApiPlaceList(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, params: PlaceParams)

    fun callApiPlaceDetail(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, locationId: String)
}
