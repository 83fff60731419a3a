package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared listener whose target type depends on the action code. The object passed in must match
 * the type that case casts to.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object activity;
    public final int action;

    public ActivityClickListener(Object obj, int i) {
        this.action = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.activity;
        switch (i) {
            case 0:
                CatAllWallpaperActivity.handleBackClick((CatAllWallpaperActivity) obj, view);
                return;
            case 1:
                ChangingAnimationPreviewActivity.onBackButtonClick((ChangingAnimationPreviewActivity) obj, view);
                return;
            case 2:
                DashBoardActivity.dismissExitSheet((BottomSheetDialog) obj, view);
                return;
            case 3:
                ReportActivity.onSubmitClicked((ReportActivity) obj, view);
                return;
            // Negative codes and codes above 3 all expect a ViewAllActivity. An object of another
            // type throws ClassCastException here.
            default:
                ViewAllActivity.closeActivity((ViewAllActivity) obj, view);
                return;
        }
    }
}
