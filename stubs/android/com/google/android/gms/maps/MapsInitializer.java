// Stand-in for the unserved Google Maps SDK (play-services-maps): nothing needs loading for the in-memory map, so
// initialization always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {}

    /** Returns 0 (success). */
    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
