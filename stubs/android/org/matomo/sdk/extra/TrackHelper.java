// Stand-in for the unserved Matomo Android SDK: builds screen, event and download hits and hands them to a Tracker
// (itself a stand-in that only records them). With no tracker, nothing is recorded.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    private TrackHelper() {}

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    public abstract static class BaseEvent {
        abstract TrackMe build();

        public void with(Tracker tracker) {
            // A null tracker is skipped here and nothing is recorded, unlike the Matomo SDK, whose
            // with() takes a non-null tracker and calls it directly.
            if (tracker != null) tracker.track(build());
        }
    }

    public static class Screen extends BaseEvent {
        private final String path;

        Screen(String path) {
            this.path = path;
        }

        @Override
        TrackMe build() {
            if (path == null) throw new IllegalArgumentException("Screen tracking requires a non-empty path");
            // action_name is the path here; in the Matomo SDK it is the screen's title set through
            // title(), which this stub lacks.
            return new TrackMe().set("url", path.startsWith("/") ? path : "/" + path).set("action_name", path);
        }
    }

    public static class EventBuilder extends BaseEvent {
        private final String category;
        private final String action;
        private String name;
        private Float value;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder value(Float value) {
            this.value = value;
            return this;
        }

        @Override
        TrackMe build() {
            return new TrackMe().set("e_c", category).set("e_a", action).set("e_n", name)
                    .set("e_v", value == null ? null : String.valueOf(value));
        }
    }

    public static class Download extends BaseEvent {
        @Override
        TrackMe build() {
            return new TrackMe().set("e_c", "Application").set("e_a", "downloaded");
        }
    }
}
