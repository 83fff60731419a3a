/*
 * Dispatches clicks from three LiveFragment buttons through one listener class, keyed by a mode
 * chosen when the listener is built.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class LiveClickListener implements View.OnClickListener {

    public final int mode;
    public final LiveFragment fragment;

    public LiveClickListener(LiveFragment liveFragment, int mode) {
        this.mode = mode;
        this.fragment = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        // Unlike DeepClickListener and StaticClickListener, 0 is the no-internet retry and 1 the
        // no-API retry; any other value, such as 2, calls scrollUpClick.
        switch (this.mode) {
            case 0:
                LiveFragment.noInternetRetryClick(this.fragment, view);
                return;
            case 1:
                LiveFragment.noApiRetryClick(this.fragment, view);
                return;
            default:
                LiveFragment.scrollUpClick(this.fragment, view);
                return;
        }
    }
}
