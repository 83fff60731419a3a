package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * One listener type serves three ChargingAnimationFragment buttons; the mode set at construction
 * decides which handler runs.
 */
public final class ChargingAnimationClickListener implements View.OnClickListener {

    public final int mode;
    public final ChargingAnimationFragment fragment;

    public ChargingAnimationClickListener(ChargingAnimationFragment chargingAnimationFragment, int i) {
        this.mode = i;
        this.fragment = chargingAnimationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ChargingAnimationFragment chargingAnimationFragment = this.fragment;
        // 0 runs scroll-up and 1 runs retry; every other value runs reload, so an unexpected mode
        // is never ignored.
        switch (i) {
            case 0:
                ChargingAnimationFragment.onScrollUpClick(chargingAnimationFragment, view);
                return;
            case 1:
                ChargingAnimationFragment.onRetryClick(chargingAnimationFragment, view);
                return;
            default:
                ChargingAnimationFragment.onReloadClick(chargingAnimationFragment, view);
                return;
        }
    }
}
