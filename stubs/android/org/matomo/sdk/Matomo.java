// Stand-in for the unserved Matomo Android SDK. An analytics service is not rebuilt: trackers built here record
// their hits in memory and in the log, and send nothing.
package org.matomo.sdk;

import android.content.Context;

public final class Matomo {
    private static Matomo instance;

    private Matomo() {}

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) instance = new Matomo();
        return instance;
    }
}
