/*
 * Handles clicks for three StaticFragment controls with one class; the mode set in the constructor
 * chooses the handler, and the fragment plus the clicked View are passed to it.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class StaticClickListener implements View.OnClickListener {

    public final int mode;
    public final StaticFragment fragment;

    public StaticClickListener(StaticFragment staticFragment, int mode) {
        this.mode = mode;
        this.fragment = staticFragment;
    }

    @Override
    public final void onClick(View view) {
        // Same order as DeepClickListener: 0 scroll-up, 1 no-internet retry, anything else no-API
        // retry.
        switch (this.mode) {
            case 0:
                StaticFragment.onScrollUpClick(this.fragment, view);
                return;
            case 1:
                StaticFragment.onNoInternetRetryClick(this.fragment, view);
                return;
            default:
                StaticFragment.onNoApiRetryClick(this.fragment, view);
                return;
        }
    }
}
