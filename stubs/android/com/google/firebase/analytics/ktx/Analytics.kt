// Stand-in for the unserved Firebase Analytics KTX extensions: the logEvent { param(...) } builder, which hands the
// collected Bundle to FirebaseAnalytics.logEvent (itself a stand-in that only logs).
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
