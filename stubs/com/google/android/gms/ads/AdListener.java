/*
 * Stand-in for the AdMob SDK's AdListener: the events of a banner or native ad load.
 */
package com.google.android.gms.ads;

/**
 * Lacks onAdClicked, onAdOpened, onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
