package com.lanrolio.livewallpapers.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Runnable that adds and loads one banner; the mode is fixed at construction and picks which
 * handler runs.
 */
public final class AdBannerRunnable implements Runnable {

    public final int mode;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final AdRequest adRequest;

    public AdBannerRunnable(FrameLayout frameLayout, AdView adView, AdRequest adRequest, int i) {
        this.mode = i;
        this.adContainer = frameLayout;
        this.adView = adView;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FrameLayout frameLayout = this.adContainer;
        AdRequest adRequest = this.adRequest;
        AdView adView = this.adView;
        // Only mode 0 takes the collapsible path; every other value, negatives included, goes to
        // Banner.addAndLoadAd.
        switch (i) {
            case 0:
                Banner.addAndLoadCollapsibleAd(frameLayout, adView, adRequest);
                return;
            default:
                Banner.addAndLoadAd(frameLayout, adView, adRequest);
                return;
        }
    }
}
