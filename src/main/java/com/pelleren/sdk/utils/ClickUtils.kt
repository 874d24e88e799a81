package com.pelleren.sdk.utils

import android.os.SystemClock

/** One action per second: isCanClick() is false within a second of the last true. */
object ClickUtils {
    private const val INTERVAL = 1000L
    private var last = 0L

    @JvmStatic
    fun isCanClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < INTERVAL) return false
        last = now
        return true
    }
}

/** Like ClickUtils, for item taps: canClick is false within half a second of the last true. */
object ClickDebouncer {
    private const val INTERVAL = 500L
    private var last = 0L

    @JvmStatic
    val canClick: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            if (last != 0L && now - last < INTERVAL) return false
            last = now
            return true
        }
}

object ConstantUtils {
    /** The request code of the Google sign-in screen. */
    const val GOOGLE_SIGN_IN = 9001
}
