package com.lanrolio.livewallpapers.fragments;

import android.view.View;

/**
 * Click listener for the two "view all" actions of CategoriesFragment.
 */
public final class CategoriesClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoriesFragment fragment;

    public CategoriesClickListener(CategoriesFragment categoriesFragment, int i) {
        this.mode = i;
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CategoriesFragment categoriesFragment = this.fragment;
        // Mode 0 runs the quotes handler; any other value, not only 1, runs the live handler.
        switch (i) {
            case 0:
                CategoriesFragment.onQuotesViewAllClick(categoriesFragment, view);
                return;
            default:
                CategoriesFragment.onLiveViewAllClick(categoriesFragment, view);
                return;
        }
    }
}
