/*
 * Stand-in for AppLovin MAX's rewarded ad (no ad service here): one instance per ad unit, loading
 * through the activity last given for it. loadAd() makes it ready, or offline fails with a
 * no-network error as the SDK's does, after AdPlaceholder.OFFLINE_FAILURE_MS; showAd() reports,
 * on the main thread and to the listeners set at that time, displayed, the video's start and
 * completion, the reward, the impression's revenue and hidden. A show while not ready reports a display failure.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import adplaceholder.AdPlaceholder;

public final class MaxRewardedAd {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;
    private Activity activity;

    private MaxRewardedAd(String adUnitId) {
        ad = new MaxAd(adUnitId, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        instance.activity = activity;
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        boolean online = AdPlaceholder.isOnline(activity);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!online) {
                if (listener != null) {
                    listener.onAdLoadFailed(ad.getAdUnitId(),
                            new MaxError(-1009, "No network connection."));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }, online ? 0 : AdPlaceholder.OFFLINE_FAILURE_MS);
    }

    /**
     * Nothing is put on screen: every event of a show fires in one main-thread task, so the reward
     * never waits for the user to watch, unlike MAX.
     */
    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(-1, "No ad is ready to show."));
                }
                return;
            }
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward());
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
