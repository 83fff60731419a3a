/*
 * Routes clicks from three QuotesFragment controls through one listener type; the constructor's
 * mode picks the static handler called with the fragment and the clicked View.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class QuotesClickListener implements View.OnClickListener {

    public final int mode;
    public final QuotesFragment fragment;

    public QuotesClickListener(QuotesFragment quotesFragment, int mode) {
        this.mode = mode;
        this.fragment = quotesFragment;
    }

    @Override
    public final void onClick(View view) {
        // Here 0 is the no-API retry and 1 the no-internet retry, the reverse of
        // LiveClickListener; other values call onScrollUpClicked.
        switch (this.mode) {
            case 0:
                QuotesFragment.onNoApiRetryClicked(this.fragment, view);
                return;
            case 1:
                QuotesFragment.onNoInternetRetryClicked(this.fragment, view);
                return;
            default:
                QuotesFragment.onScrollUpClicked(this.fragment, view);
                return;
        }
    }
}
