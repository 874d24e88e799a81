// Stand-in for the unserved Matomo Android SDK: puts a custom dimension value into a hit as "dimension<id>".
package org.matomo.sdk.extra;

import android.util.Log;

import org.matomo.sdk.TrackMe;

public class CustomDimension {
    private CustomDimension() {}

    /** Ids start at 1; values longer than 255 characters are cut. A null value removes the dimension. */
    public static boolean setDimension(TrackMe trackMe, int dimensionId, String value) {
        if (dimensionId < 1) {
            Log.e("Matomo", "dimensionId should be great than 0 (arg: " + dimensionId + ")");
            return false;
        }
        if (value != null && value.length() > 255) value = value.substring(0, 255);
        trackMe.set("dimension" + dimensionId, value);
        return true;
    }
}
