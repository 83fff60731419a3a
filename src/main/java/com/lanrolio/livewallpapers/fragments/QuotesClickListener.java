package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * Click listener for QuotesFragment buttons; here mode 0 is the no-API retry, unlike in the other
 * fragments.
 */
public final class QuotesClickListener implements View.OnClickListener {

    public final int mode;
    public final QuotesFragment fragment;

    public QuotesClickListener(QuotesFragment quotesFragment, int i) {
        this.mode = i;
        this.fragment = quotesFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        QuotesFragment quotesFragment = this.fragment;
        // 1 is the no-internet retry; every remaining value, negatives included, runs scroll-up.
        switch (i) {
            case 0:
                QuotesFragment.onNoApiRetryClicked(quotesFragment, view);
                return;
            case 1:
                QuotesFragment.onNoInternetRetryClicked(quotesFragment, view);
                return;
            default:
                QuotesFragment.onScrollUpClicked(quotesFragment, view);
                return;
        }
    }
}
