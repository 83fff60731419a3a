/*
 * Stand-in for AppLovin MAX's banner view (no ad service here): loadAd() fills the view with a
 * placeholder and reports, on the main thread, loaded, displayed and the impression's revenue to
 * the listeners set at that time. Offline, the load fails with a no-network error, as the SDK's
 * does, after AdPlaceholder.OFFLINE_FAILURE_MS.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import adplaceholder.AdPlaceholder;

/**
 * Loads once and never refreshes: the MAX banner view also reloads itself on a timer. The
 * placeholder is made on the device and no request leaves it.
 */
public final class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        boolean online = AdPlaceholder.isOnline(getContext());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!online) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network connection."));
                }
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
            removeAllViews();
            addView(AdPlaceholder.create(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }, online ? 0 : AdPlaceholder.OFFLINE_FAILURE_MS);
    }
}
