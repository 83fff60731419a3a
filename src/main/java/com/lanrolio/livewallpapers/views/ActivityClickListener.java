/*
 * Routes a view click to one of five static handlers in different screens. The handler is chosen
 * by an integer code fixed at construction, and it receives the stored object and the clicked
 * view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Typed as Object because code 2 holds a BottomSheetDialog rather than an activity. Every
     * branch casts it, so an object of the wrong type for its code throws ClassCastException at
     * click time.
     */
    public final Object activity;
    public final int action;

    public ActivityClickListener(Object activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CatAllWallpaperActivity.handleBackClick((CatAllWallpaperActivity) activity, view);
                return;
            case 1:
                ChangingAnimationPreviewActivity.onBackButtonClick((ChangingAnimationPreviewActivity) activity, view);
                return;
            case 2:
                DashBoardActivity.dismissExitSheet((BottomSheetDialog) activity, view);
                return;
            case 3:
                ReportActivity.onSubmitClicked((ReportActivity) activity, view);
                return;
            default:
                ViewAllActivity.closeActivity((ViewAllActivity) activity, view);
                return;
        }
    }
}
