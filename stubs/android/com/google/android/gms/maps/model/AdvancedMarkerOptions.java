// Stand-in for the unserved Google Maps SDK (play-services-maps). android-maps-utils (served) names this subtype in
// MarkerManager.Collection.addMarker, so the class must exist for its bytecode to verify; it adds nothing.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
}
