package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * Click listener for LiveFragment; its mode order differs from DeepClickListener and
 * StaticClickListener.
 */
public final class LiveClickListener implements View.OnClickListener {

    public final int mode;
    public final LiveFragment fragment;

    public LiveClickListener(LiveFragment liveFragment, int i) {
        this.mode = i;
        this.fragment = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LiveFragment liveFragment = this.fragment;
        // 0 is the no-internet retry and 1 the no-API retry; any other value runs scroll-up.
        switch (i) {
            case 0:
                LiveFragment.noInternetRetryClick(liveFragment, view);
                return;
            case 1:
                LiveFragment.noApiRetryClick(liveFragment, view);
                return;
            default:
                LiveFragment.scrollUpClick(liveFragment, view);
                return;
        }
    }
}
