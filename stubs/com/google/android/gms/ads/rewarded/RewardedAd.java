/*
 * Stand-in for the AdMob SDK's RewardedAd: a placeholder full-screen ad (see FullScreenAd) whose
 * show reports the reward before it is dismissed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAd {

    /**
     * adUnitId and request are ignored in this stub, unlike the AdMob SDK, which uses them to
     * request an ad from its servers.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        deliver(context, callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(rewardListener);
    }
}
