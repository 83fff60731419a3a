/*
 * Stand-in for Firebase Remote Config's metadata client (not served here): the fetch status,
 * last fetch time and backoff state, kept in the SharedPreferences a under the lock b.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public final class c {
    /** No fetch has happened yet. */
    public static final Date e = new Date(-1L);
    /** No backoff is in force. */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public c(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** The fetch backoff: failed fetches in a row, and when fetching may start again. */
    public a_2 a() {
        synchronized (b) {
            return new a_2(a.getInt("num_failed_fetches", 0), new Date(a.getLong("backoff_end_time_in_millis", f.getTime())));
        }
    }

    /** Sets the realtime connection's backoff: failed streams in a row, and its end. */
    public void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int realtimeFailures() {
        synchronized (b) {
            return a.getInt("num_failed_realtime_streams", 0);
        }
    }

    public static final class a_2 {
        public final int a;
        public final Date b;

        public a_2(int failedFetches, Date backoffEnd) {
            this.a = failedFetches;
            this.b = backoffEnd;
        }
    }
}
