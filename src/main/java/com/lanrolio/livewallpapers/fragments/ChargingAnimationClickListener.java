/*
 * Serves three buttons of a ChargingAnimationFragment with one click listener class; each instance
 * stores the fragment and a mode, and onClick forwards the clicked View to the handler that mode
 * names.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class ChargingAnimationClickListener implements View.OnClickListener {

    public final int mode;
    public final ChargingAnimationFragment fragment;

    public ChargingAnimationClickListener(ChargingAnimationFragment chargingAnimationFragment, int mode) {
        this.mode = mode;
        this.fragment = chargingAnimationFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onScrollUpClick, 1 onRetryClick, and every other value, such as 2,
        // onReloadClick.
        switch (this.mode) {
            case 0:
                ChargingAnimationFragment.onScrollUpClick(this.fragment, view);
                return;
            case 1:
                ChargingAnimationFragment.onRetryClick(this.fragment, view);
                return;
            default:
                ChargingAnimationFragment.onReloadClick(this.fragment, view);
                return;
        }
    }
}
