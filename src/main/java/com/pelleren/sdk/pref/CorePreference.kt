package com.pelleren.sdk.pref

import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.pref.getPoint
import com.pelleren.sdk.action.pref.getToken

/** The stored session as an object, for the use cases that are handed one. */
class CorePreference {
    fun pointsModel(): PointModel? = getPoint()

    fun token(): String = getToken()
}
