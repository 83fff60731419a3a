/*
 * Stand-in for Firebase Remote Config's realtime HTTP client (not served here): b is true while a
 * connection is handled, c the retries left after a good connection, o the metadata client,
 * n the clock.
 */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.Clock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class d_2 {
    /** HTTP statuses after which the connection is tried again. */
    public static final int[] p = {408, 429, 502, 503, 504};

    public boolean b;
    public int c = 8;
    public final c o;
    public final Clock n;
    /** The update messages read from the stream. */
    public final List<String> updates = new ArrayList<>();
    /** The last error reported to the listeners. */
    @Nullable
    public Exception error;
    public int retriesScheduled;

    public d_2(c metadata, Clock clock) {
        this.o = metadata;
        this.n = clock;
    }

    public static boolean d(int httpStatus) {
        for (int status : p) {
            if (status == httpStatus) {
                return true;
            }
        }
        return false;
    }

    public static void b(@Nullable HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** The server's error message: the body of its error stream. */
    public static String f(InputStream errorStream) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            return reader.lines().collect(Collectors.joining("\n"));
        } catch (IOException e) {
            return e.toString();
        }
    }

    /** A reader of the connection's update stream. */
    public UpdateReader j(HttpURLConnection connection) {
        return new UpdateReader(connection);
    }

    /** Counts one more failed stream and backs off, doubling from one minute up to 16. */
    public void k(Date failedAt) {
        int failures = o.realtimeFailures() + 1;
        long backoff = TimeUnit.MINUTES.toMillis(1L << Math.min(failures - 1, 4));
        o.d(failures, new Date(failedAt.getTime() + backoff));
    }

    public synchronized void g(Exception exception) {
        Log.e("FirebaseRemoteConfig", "Realtime connection failed", exception);
        error = exception;
    }

    /** Schedules the next connection, made once the backoff ends. */
    public synchronized void h() {
        retriesScheduled++;
    }

    public final class UpdateReader {
        private final HttpURLConnection connection;

        UpdateReader(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Reads the update messages, one a line, until the stream ends. */
        public void c() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    synchronized (d_2.this) {
                        updates.add(line);
                    }
                }
            }
        }
    }
}
