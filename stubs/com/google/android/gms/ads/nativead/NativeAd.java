/*
 * Stand-in for the AdMob SDK's NativeAd (no ad service here): a placeholder ad with a headline,
 * body, call to action and a solid icon. Once a NativeAdView shows it, it reports its impression
 * to the AdListener of its load; a destroyed ad reports none.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import adplaceholder.AdPlaceholder;

public final class NativeAd {

    private final AdListener adListener;
    private boolean destroyed;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fixed text here: the SDK returns the served ad's assets.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(AdPlaceholder.COLOR));
    }

    public void destroy() {
        destroyed = true;
    }

    void recordImpression() {
        if (!destroyed && adListener != null) {
            new Handler(Looper.getMainLooper()).post(adListener::onAdImpression);
        }
    }

    public static final class Image {

        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
