package com.pelleren.sdk.utils

import android.util.Log

/**
 * The app's log. init(true) turns the debug and info lines on; errors are always written.
 */
object Logg {
    private const val TAG = "Logg"
    private var enabled = false

    @JvmStatic
    fun init(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun d(message: String?) {
        if (enabled) Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun i(message: String?) {
        if (enabled) Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.orEmpty())
    }
}
