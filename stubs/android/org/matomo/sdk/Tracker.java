// Stand-in for the unserved Matomo Android SDK. An analytics service is not rebuilt: each tracked hit gets the
// tracker's site id and user id, is kept in an in-memory queue (the newest 1000) and written to the log (tag
// Matomo); nothing is sent.
package org.matomo.sdk;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public class Tracker {
    private static final String TAG = "Matomo";
    private static final int MAX_HITS = 1000;

    private final String apiUrl;
    private final int siteId;
    private final Deque<TrackMe> hits = new ArrayDeque<>();
    private String userId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public synchronized Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe hit = new TrackMe(trackMe).set("idsite", String.valueOf(siteId)).set("rec", "1");
        if (userId != null && !hit.has("uid")) hit.set("uid", userId);
        if (hits.size() == MAX_HITS) hits.removeFirst();
        hits.addLast(hit);
        Log.d(TAG, "hit for " + apiUrl + ": " + hit);
        return this;
    }
}
