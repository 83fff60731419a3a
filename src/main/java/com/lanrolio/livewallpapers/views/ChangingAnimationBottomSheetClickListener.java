/*
 * Click listener for the two buttons of a bottom sheet shown by ChangingAnimationPreviewActivity.
 * Code 0 goes to the watch-ad handler and any other code goes to the subscribe handler.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChangingAnimationBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ChangingAnimationPreviewActivity activity;
    /**
     * The sheet is handed to each handler first, before the activity and the view, in the order
     * those handlers take.
     */
    public final BottomSheetDialog sheet;

    public ChangingAnimationBottomSheetClickListener(BottomSheetDialog sheet, ChangingAnimationPreviewActivity activity, int action) {
        this.action = action;
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ChangingAnimationPreviewActivity.onWatchAdButtonClick(sheet, activity, view);
                return;
            default:
                ChangingAnimationPreviewActivity.onSubscribeButtonClick(sheet, activity, view);
                return;
        }
    }
}
