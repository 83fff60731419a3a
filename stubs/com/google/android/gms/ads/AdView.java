/*
 * Stand-in for the AdMob SDK's banner AdView (no ad service here): loadAd() fills the view with a
 * placeholder of the set size and reports the load to the listener set at that time, on the
 * main thread; offline, the load fails with a network error (code 2) as the SDK's does, after
 * AdPlaceholder.OFFLINE_FAILURE_MS.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adplaceholder.AdPlaceholder;

public final class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The unit and request go unused, and onAdImpression is never sent for a banner. A missing ad
     * size fails with a NullPointerException inside the posted task, while the SDK throws
     * IllegalStateException from loadAd itself.
     */
    public void loadAd(AdRequest request) {
        boolean online = AdPlaceholder.isOnline(getContext());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!online) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(2, "Network error."));
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            int width = adSize.width == AdSize.FULL_WIDTH
                    ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(adSize.width * density);
            removeAllViews();
            addView(AdPlaceholder.create(getContext()),
                    new LayoutParams(width, Math.round(adSize.height * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, online ? 0 : AdPlaceholder.OFFLINE_FAILURE_MS);
    }
}
