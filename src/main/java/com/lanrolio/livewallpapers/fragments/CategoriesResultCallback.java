package com.lanrolio.livewallpapers.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Routes an activity result back to one of three CategoriesFragment handlers, chosen by the mode.
 */
public final class CategoriesResultCallback implements ActivityResultCallback<ActivityResult> {

    public final int mode;
    public final CategoriesFragment fragment;

    public CategoriesResultCallback(CategoriesFragment categoriesFragment, int i) {
        this.mode = i;
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        CategoriesFragment categoriesFragment = this.fragment;
        // Every branch casts to ActivityResult, so any other result type throws
        // ClassCastException. Any mode other than 0 or 1 runs the quotes handler.
        switch (i) {
            case 0:
                CategoriesFragment.onResultLauncherResult(categoriesFragment, (ActivityResult) obj);
                return;
            case 1:
                CategoriesFragment.onLiveViewAllResult(categoriesFragment, (ActivityResult) obj);
                return;
            default:
                CategoriesFragment.onQuotesViewAllResult(categoriesFragment, (ActivityResult) obj);
                return;
        }
    }
}
