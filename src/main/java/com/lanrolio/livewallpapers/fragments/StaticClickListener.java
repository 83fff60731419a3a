package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * Click listener for StaticFragment, with the same mode order as DeepClickListener.
 */
public final class StaticClickListener implements View.OnClickListener {

    public final int mode;
    public final StaticFragment fragment;

    public StaticClickListener(StaticFragment staticFragment, int i) {
        this.mode = i;
        this.fragment = staticFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        StaticFragment staticFragment = this.fragment;
        // 0 runs scroll-up and 1 the no-internet retry; all other values run the no-API retry
        // handler.
        switch (i) {
            case 0:
                StaticFragment.onScrollUpClick(staticFragment, view);
                return;
            case 1:
                StaticFragment.onNoInternetRetryClick(staticFragment, view);
                return;
            default:
                StaticFragment.onNoApiRetryClick(staticFragment, view);
                return;
        }
    }
}
