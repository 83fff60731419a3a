/*
 * Stand-in for the AdMob SDK's NativeAdOptions: the options of a native load, none of which the
 * placeholder ad has use for.
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    /**
     * Lacks setters such as setMediaAspectRatio.
     */
    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
