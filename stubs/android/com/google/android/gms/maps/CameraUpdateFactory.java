// Stand-in for the unserved Google Maps SDK (play-services-maps): camera moves to a point and zoom, or to the zoom
// that fits a bounds inside the map view (Web Mercator, 256 dp tiles), as the real map computes them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, GoogleMap.clampZoom(zoom), current.tilt, current.bearing));
    }

    /** padding is in pixels, on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double west = GoogleMap.worldX(bounds.southwest.longitude);
            double east = GoogleMap.worldX(bounds.northeast.longitude);
            if (east < west) east += 1.0;
            double spanX = east - west;
            double spanY = Math.abs(GoogleMap.worldY(bounds.southwest.latitude) - GoogleMap.worldY(bounds.northeast.latitude));
            double padDp = padding / density;
            double availW = Math.max(1.0, w - 2 * padDp);
            double availH = Math.max(1.0, h - 2 * padDp);
            double scale = Math.min(spanX > 0 ? availW / (GoogleMap.TILE_DP * spanX) : Double.MAX_VALUE,
                    spanY > 0 ? availH / (GoogleMap.TILE_DP * spanY) : Double.MAX_VALUE);
            float zoom = GoogleMap.clampZoom((float) (Math.log(scale) / Math.log(2)));
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }
}
