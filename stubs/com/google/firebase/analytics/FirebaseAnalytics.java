/*
 * Stand-in for Firebase Analytics (no Firebase service here): one instance for the app that
 * records each logged event, with a copy of its parameters, in memory, where a test reads them
 * through getLoggedEvents().
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<Event> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /** The instance; events need no context, as they stay in memory. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Any name is recorded here, unlike Firebase Analytics, which checks an event name's length,
     * characters and reserved prefixes and does not log an invalid one.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** Test only: every event logged so far, oldest first (the live list: clear() empties it). */
    public static List<Event> getLoggedEvents() {
        return loggedEvents;
    }

    /** One logged event. */
    public static final class Event {

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Names of the standard event parameters. */
    public static final class Param {

        public static final String AD_FORMAT = "ad_format";
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        public static final String CURRENCY = "currency";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";

        private Param() {
        }
    }
}
