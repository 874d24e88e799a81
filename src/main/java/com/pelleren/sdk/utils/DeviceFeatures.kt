package com.pelleren.sdk.utils

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.view.WindowManager

object NFCUtils {
    @JvmStatic
    fun isNfcOnDevice(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    @JvmStatic
    fun isNfcEnable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
}

object ScreenBrightnessUtils {
    /** Full brightness while the activity shows, so that a scanner reads the code on it. */
    @JvmStatic
    fun openBrightness(activity: Activity) {
        val window = activity.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
    }
}
