// Stand-in for the unserved Matomo Android SDK: the parameters of one tracking hit.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {
    private final Map<String, String> values = new LinkedHashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe other) {
        values.putAll(other.values);
    }

    /** A null value removes the parameter. */
    public synchronized TrackMe set(String key, String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        return this;
    }

    public synchronized boolean has(String key) {
        return values.containsKey(key);
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
