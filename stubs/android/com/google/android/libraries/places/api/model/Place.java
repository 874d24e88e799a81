// Stand-in for the unserved Google Places SDK: a place with the fields the app asks for.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { NAME, ADDRESS, LAT_LNG }

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(@Nullable String name, @Nullable String address, @Nullable LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    @Nullable public String getName() { return name; }
    @Nullable public String getAddress() { return address; }
    @Nullable public LatLng getLatLng() { return latLng; }
}
