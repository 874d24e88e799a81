package com.pelleren.burgerking.testutil

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The device's location service: the test device has no Google Play services, so the fused location provider
 * answers with the last fix of the device's location manager (set by a test with ShadowLocationManager).
 */
@Implements(value = LocationServices::class, isInAndroidSdk = false)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(DeviceLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                when (method.name) {
                    "getLastLocation" -> Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "DeviceLocation"
                    else -> Tasks.forResult(null)
                }
            } as FusedLocationProviderClient
    }
}
