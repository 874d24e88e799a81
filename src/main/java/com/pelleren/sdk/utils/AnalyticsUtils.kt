package com.pelleren.sdk.utils

import android.content.Context

/**
 * The sdk's screen and event reports. No analytics service is reachable here, so they go to the
 * log (Logg) under the target's name.
 */
class AnalyticsUtils(context: Context, private val target: TARGET) {
    enum class TARGET { PRODUCTION, STAGING }

    fun sendAnalyticsScreen(screen: String?) {
        Logg.i("analytics[$target] screen: $screen")
    }

    fun sendAnalyticsEvent(category: String?, event: String? = null, label: String? = null, point: Long? = null) {
        Logg.i("analytics[$target] event: $category / $event / $label / $point")
    }
}
