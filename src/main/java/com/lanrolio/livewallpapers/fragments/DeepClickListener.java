/*
 * One listener class handles three DeepFragment buttons; the mode given at construction decides
 * which static fragment handler receives each click and its View.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class DeepClickListener implements View.OnClickListener {

    public final int mode;
    public final DeepFragment fragment;

    public DeepClickListener(DeepFragment deepFragment, int mode) {
        this.mode = mode;
        this.fragment = deepFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onScrollUpClick, 1 the no-internet retry, and any other value the no-API retry.
        switch (this.mode) {
            case 0:
                DeepFragment.onScrollUpClick(this.fragment, view);
                return;
            case 1:
                DeepFragment.onNoInternetRetryClick(this.fragment, view);
                return;
            default:
                DeepFragment.onNoApiRetryClick(this.fragment, view);
                return;
        }
    }
}
