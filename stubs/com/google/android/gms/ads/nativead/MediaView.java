/*
 * Stand-in for the AdMob SDK's MediaView: the area of a NativeAdView where the ad's media shows
 * (for the placeholder ad, its solid colour).
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the SDK's setMediaContent.
 */
public final class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
