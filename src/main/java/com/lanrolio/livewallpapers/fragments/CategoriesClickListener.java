/*
 * One click listener class serves two view-all buttons of a CategoriesFragment; the mode set at
 * construction decides which static fragment handler receives each click and its View.
 */
package com.lanrolio.livewallpapers.fragments;

import android.view.View;

public final class CategoriesClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoriesFragment fragment;

    public CategoriesClickListener(CategoriesFragment categoriesFragment, int mode) {
        this.mode = mode;
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to the quotes handler; any other value goes to the live one.
        switch (this.mode) {
            case 0:
                CategoriesFragment.onQuotesViewAllClick(this.fragment, view);
                return;
            default:
                CategoriesFragment.onLiveViewAllClick(this.fragment, view);
                return;
        }
    }
}
