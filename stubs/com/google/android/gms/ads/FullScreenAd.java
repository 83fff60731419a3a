/*
 * Part of the AdMob stand-ins (no ad service here): what the full-screen placeholder ads
 * (interstitial, app open, rewarded) share. A load completes with a placeholder ad, or offline
 * fails with a network error (code 2) as the SDK's does, after AdPlaceholder.OFFLINE_FAILURE_MS;
 * its show reports shown, then the reward for a rewarded ad, then dismissed, all on the main
 * thread, to the callback set at that time. An ad shows once: a second show fails.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adplaceholder.AdPlaceholder;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    protected static <T> void deliver(Context context, AdLoadCallback<T> callback, T ad) {
        boolean online = AdPlaceholder.isOnline(context);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (online) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(2, "Network error."));
            }
        }, online ? 0 : AdPlaceholder.OFFLINE_FAILURE_MS);
    }

    /**
     * No content is drawn: shown, reward and dismissed arrive together in one main-thread task,
     * while the SDK dismisses only when the user closes the ad.
     */
    protected final void present(OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", null));
                }
                return;
            }
            shown = true;
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward();
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
