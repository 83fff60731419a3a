/*
 * Routes activity results for a CategoriesFragment to one of three static handlers, letting one
 * class back several result launchers; the mode fixed in the constructor selects the handler and
 * the ActivityResult is passed through unchanged.
 */
package com.lanrolio.livewallpapers.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CategoriesResultCallback implements ActivityResultCallback<ActivityResult> {

    public final int mode;
    public final CategoriesFragment fragment;

    public CategoriesResultCallback(CategoriesFragment categoriesFragment, int mode) {
        this.mode = mode;
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any mode other than 0 or 1 runs the quotes handler.
        switch (this.mode) {
            // Mode 0 serves the general result launcher and 1 the live view-all screen, so a
            // callback built with 1 calls onLiveViewAllResult.
            case 0:
                CategoriesFragment.onResultLauncherResult(this.fragment, result);
                return;
            case 1:
                CategoriesFragment.onLiveViewAllResult(this.fragment, result);
                return;
            default:
                CategoriesFragment.onQuotesViewAllResult(this.fragment, result);
                return;
        }
    }
}
