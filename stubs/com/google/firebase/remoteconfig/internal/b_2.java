/*
 * Stand-in for Firebase Remote Config's fetch handler (not served here): the installations API
 * a, the executor c_3 that fetches run on, the clock d and the metadata client h.
 */
package com.google.firebase.remoteconfig.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.Clock;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public final class b_2 {
    public final installations.InstallationsApi a;
    public final Executor c_3;
    public final Clock d;
    public final c h;

    public b_2(installations.InstallationsApi installations, Executor executor, Clock clock, c metadata) {
        this.a = installations;
        this.c_3 = executor;
        this.d = clock;
        this.h = metadata;
    }

    /**
     * The outcome of a fetch. status: 0 new configs fetched, 1 the backend has no new configs,
     * 2 the configs stored on the device are used.
     */
    public static final class a_2 {
        public final int status;
        @Nullable
        public final JSONObject configs;
        @Nullable
        public final String templateVersion;

        public a_2(int status, @Nullable JSONObject configs, @Nullable String templateVersion) {
            this.status = status;
            this.configs = configs;
            this.templateVersion = templateVersion;
        }
    }
}
