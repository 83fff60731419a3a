/*
 * Receives AppLovin MAX paid-revenue callbacks and forwards each MaxAd, with the stored Context,
 * to one of two impression recorders picked by the mode set at construction.
 */
package com.lanrolio.livewallpapers.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {

    public final int mode;
    public final Context context;

    public MaxRevenueListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // Mode 0 routes to Banner; any other mode routes to MAXMediationRewardedAd, so a listener
        // built with 1 reports there.
        switch (this.mode) {
            case 0:
                Banner.trackAdImpression(this.context, maxAd);
                return;
            default:
                MAXMediationRewardedAd.recordAdImpression(this.context, maxAd);
                return;
        }
    }
}
