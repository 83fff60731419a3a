/*
 * Stand-in for the AdMob SDK's InterstitialAd: a placeholder full-screen ad (see FullScreenAd).
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {

    /**
     * The unit and request go unused, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        deliver(context, callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(null);
    }
}
