/*
 * Helpers that read facts about the running app and device from PackageManager, Settings.Secure,
 * Build, TelephonyManager and the network interfaces, returning strings or flags. Most catch
 * failures and return "" or the Android ID rather than throw. getMacAddress, getRealMacAddress and
 * getImei fall back on getAndroidId, and getImei reads per-slot IDs through the private reflective
 * getDeviceIdBySlot.
 */
package com.pelleren.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections

/**
 * A null receiver makes the !! throw inside the try, so it returns "" like any other failure,
 * including a label with no string resource.
 */
fun Context?.getAppName(): String = try {
    val applicationInfo = this!!.packageManager.getPackageInfo(this.packageName, 0).applicationInfo
    this.getString(applicationInfo.labelRes)
} catch (e: Exception) {
    ""
}

fun Context.isDebug(): Boolean {
    val applicationInfo: ApplicationInfo? = try {
        packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    // Elvis binds before !=, so 0 is compared with either the masked flag or true; a missing
    // ApplicationInfo counts as debuggable, and only a cleared FLAG_DEBUGGABLE bit gives false.
    return (0 != applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: true)
}

fun Context.isRelease(): Boolean = !isDebug()

fun Context?.getAppVersionCode(): String = try {
    val packageInfo = this!!.packageManager.getPackageInfo(this.packageName, 0)
    packageInfo.versionCode.toString()
} catch (e: Exception) {
    ""
}

fun Context?.getAppVersionNumber(): String = try {
    val packageInfo = this!!.packageManager.getPackageInfo(this.packageName, 0)
    packageInfo.versionName
} catch (e: Exception) {
    ""
}

fun getDeviceOS(): String = Build.VERSION.RELEASE

fun getPlatform(): String = Build.MANUFACTURER + " " + Build.MODEL

@SuppressLint("HardwareIds")
fun Context?.getAndroidId(): String {
    if (this == null) return ""
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

@SuppressLint("HardwareIds")
fun Context?.getUUID(): String {
    if (this == null) return ""
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

// Returns the Android ID instead of a hardware address.
@SuppressLint("MissingPermission")
fun Context?.getMacAddress(): String {
    return getAndroidId()
}

fun Context.getRealMacAddress(): String {
    try {
        val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in all) {
            // Only the interface named wlan0 is used; if it is absent or enumeration throws, the
            // Android ID is returned.
            if (!nif.name.equals("wlan0", ignoreCase = true)) continue
            val macBytes = nif.hardwareAddress ?: return getAndroidId()
            val res1 = StringBuilder()
            for (b in macBytes) {
                // Each byte is masked to 0..255 and written without zero padding, so bytes 0x02,
                // 0x0A give "2:a:" and then "2:a" once the last colon is removed.
                res1.append(Integer.toHexString(b.toInt() and 0xFF)).append(":")
            }
            if (res1.isNotEmpty()) {
                res1.deleteCharAt(res1.length - 1)
            }
            return res1.toString()
        }
    } catch (ex: Exception) {
    }
    return getAndroidId()
}

@SuppressLint("MissingPermission")
fun Context?.getImei(): String {
    var imeiOfDevice: String
    var imeiOfSimTwo = ""
    if (this == null) return ""
    // manager.deviceId is read eagerly as the argument to value(), so a denied permission throws
    // here and the slot-0 result becomes the Android ID; slot 1 then stays "".
    try {
        val manager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        imeiOfDevice = getDeviceIdBySlot("getDeviceId", 0).value(manager.deviceId)
        imeiOfSimTwo = getDeviceIdBySlot("getDeviceId", 1)
    } catch (exception: Exception) {
        imeiOfDevice = getAndroidId()
    }
    return imeiOfDevice.value(imeiOfSimTwo.value(""))
}

fun Context?.getKeyHash(): String {
    var keyHash = ""
    if (this == null) return ""
    try {
        val info = this.packageManager.getPackageInfo(
            this.applicationContext.packageName,
            PackageManager.GET_SIGNATURES
        )
        // Each pass overwrites keyHash, so only the last signature's SHA-1, Base64-encoded with a
        // trailing newline, is returned; a failure leaves the last value reached or "".
        for (signature in info.signatures) {
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            keyHash = String(Base64.encode(md.digest(), Base64.DEFAULT), Charsets.UTF_8)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return keyHash
}

// Invokes a per-slot TelephonyManager method by reflection; returns "" when unavailable.
private fun Context.getDeviceIdBySlot(predictedMethodName: String, slotID: Int): String {
    var imei = ""
    try {
        val telephony = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The method is looked up on the runtime class with a single int parameter, so a missing
        // overload, a null result or any reflection error leaves "".
        val telephonyClass =
            Class.forName(telephony.javaClass.name)
        val parameter = arrayOfNulls<Class<*>>(1)
        parameter[0] = Int::class.javaPrimitiveType
        val getSimID =
            telephonyClass.getMethod(predictedMethodName, *parameter)
        val obParameter = arrayOfNulls<Any>(1)
        obParameter[0] = slotID
        val ob_phone = getSimID.invoke(telephony, *obParameter)
        if (ob_phone != null) {
            imei = ob_phone.toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return imei
}

fun Context.getCarrier(): String? {
    var carrierName: String? = null
    val manager = this.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
    if (manager is TelephonyManager) {
        // simOperator is the numeric MCC+MNC code of the SIM, not a display name.
        carrierName = manager.simOperator
    }
    return carrierName
}

fun Context.getCarrierName(): String {
    var result: String? = null
    val manager = this.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
    if (manager is TelephonyManager) {
        result = manager.networkOperatorName
    }
    return result.value()
}

fun Context.checkAppInstall(installPackageName: String): Boolean {
    var hasApp = false
    try {
        // Any exception from the lookup is read as the package not being installed.
        packageManager.getApplicationInfo(installPackageName, 0)
        hasApp = true
    } catch (ignored: Exception) {
    }
    return hasApp
}
