package com.pelleren.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from the GPS or the network provider. Latitude and longitude
 * stay 0.0 until getLocation() finds one (no permission, providers off, no fix yet). Written in
 * Java so that callers may read both gps.latitude and gps.getLatitude().
 */
public class GPSTracker {
    private final Context context;
    private double latitude = 0.0;
    private double longitude = 0.0;
    private boolean canGetLocation = false;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (!manager.isProviderEnabled(provider)) continue;
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            best = null;
        }
        canGetLocation = best != null;
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
        return best;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
