/*
 * Stand-in for the AdMob SDK's AdSize: a banner's width and height in dp, FULL_WIDTH for the
 * width of its container.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Lacks the SDK's getWidth, getHeight and fixed sizes such as BANNER.
 */
public final class AdSize {

    public static final int FULL_WIDTH = -1;

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width (dp), 15% of it high, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }
}
