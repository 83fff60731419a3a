package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * Click listener for the DeepFragment scroll-up button and its two retry buttons.
 */
public final class DeepClickListener implements View.OnClickListener {

    public final int mode;
    public final DeepFragment fragment;

    public DeepClickListener(DeepFragment deepFragment, int i) {
        this.mode = i;
        this.fragment = deepFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DeepFragment deepFragment = this.fragment;
        // 0 runs scroll-up and 1 the no-internet retry; any other value is treated as the no-API
        // retry.
        switch (i) {
            case 0:
                DeepFragment.onScrollUpClick(deepFragment, view);
                return;
            case 1:
                DeepFragment.onNoInternetRetryClick(deepFragment, view);
                return;
            default:
                DeepFragment.onNoApiRetryClick(deepFragment, view);
                return;
        }
    }
}
