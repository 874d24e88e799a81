/*
 * Reports device facts: whether the maker is Samsung, whether a given package is installed and
 * enabled, and whether the device has a telephony radio. Each app check passes a fixed package
 * name to isApp, which calls back synchronously.
 */
package com.pelleren.sdk.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

//
// Device info function
//
fun isSamsung(isNonProd: Boolean = true): Boolean {
    var isSamsung = false
    try {
        isSamsung = if (Build.MANUFACTURER != null) {
            Build.MANUFACTURER.toLowerCase() == "samsung"
        } else if (Build.BRAND != null) {
            Build.BRAND.toLowerCase() == "samsung"
        } else {
            false
        }

    } catch (e: Exception) {
    }

    // With the default isNonProd = true this returns true on any device; only isNonProd = false
    // returns the real check.
    return if (isNonProd) true else isSamsung
}

fun Context.isFacebook(callback: (Boolean) -> Unit) {
    val urlScheme = "com.facebook.katana"
    isApp(packageName = urlScheme) { callback(it) }
}

fun Context.isInstagram(callback: (Boolean) -> Unit) {
    val urlScheme = "com.instagram.android"
    isApp(packageName = urlScheme) { callback(it) }
}

fun Context.isLine(callback: (Boolean) -> Unit) {
    val urlScheme = "jp.naver.line.android"
    isApp(packageName = urlScheme) { callback(it) }
}

fun Context.isApp(packageName: String, callback: (Boolean) -> Unit) {
    var isSupported = false
    try {
        // A missing package throws NameNotFoundException, which is caught, so the callback still
        // runs once, with false.
        val info = packageManager.getApplicationInfo(packageName, 0)
        isSupported = info?.enabled ?: false
    } catch (e: Exception) {
    }
    callback.invoke(isSupported)
}


fun Context?.isPhone(): Boolean {
    if (this == null) return false
    val manager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return manager.phoneType != TelephonyManager.PHONE_TYPE_NONE
}
