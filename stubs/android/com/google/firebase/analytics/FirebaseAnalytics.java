// Stand-in for the unserved Firebase Analytics SDK. An analytics service is not rebuilt: events are checked as the
// real SDK checks them and written to the log (tag FA), never sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
        private Event() {}
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";
        public static final String ITEM_CATEGORY = "item_category";
        private Param() {}
    }

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Names must be 1 to 40 letters, digits or underscores, starting with a letter; bad ones are dropped. */
    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w(TAG, "Invalid event name, dropped: " + name);
            return;
        }
        Log.d(TAG, "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
