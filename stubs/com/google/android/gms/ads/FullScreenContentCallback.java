/*
 * Stand-in for the AdMob SDK's FullScreenContentCallback: the events of a full-screen ad's show.
 */
package com.google.android.gms.ads;

/**
 * Lacks onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
