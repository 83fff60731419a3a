/*
 * Defers ad placement into a Runnable so it can be posted and run later; run() passes the stored
 * container, view and request to one of two Banner helpers, chosen by the mode fixed at
 * construction.
 */
package com.lanrolio.livewallpapers.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdBannerRunnable implements Runnable {

    public final int mode;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final AdRequest adRequest;

    public AdBannerRunnable(FrameLayout adContainer, AdView adView, AdRequest adRequest, int mode) {
        this.mode = mode;
        this.adContainer = adContainer;
        this.adView = adView;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        // Mode 0 picks the collapsible call; every other value, such as 1 or -1, falls to
        // addAndLoadAd.
        switch (this.mode) {
            case 0:
                Banner.addAndLoadCollapsibleAd(this.adContainer, this.adView, this.adRequest);
                return;
            default:
                Banner.addAndLoadAd(this.adContainer, this.adView, this.adRequest);
                return;
        }
    }
}
