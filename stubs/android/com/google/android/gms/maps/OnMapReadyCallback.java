// Stand-in for the unserved Google Maps SDK (play-services-maps): receives the map once SupportMapFragment has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
