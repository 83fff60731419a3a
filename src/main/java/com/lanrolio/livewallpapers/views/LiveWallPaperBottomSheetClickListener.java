/*
 * Forwards clicks from the two buttons of a LiveWallPaperPreviewActivity bottom sheet, passing the
 * sheet, the activity and the clicked view in that order. Code 0 selects the watch-ad handler and
 * every other code selects the subscribe handler.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LiveWallPaperBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog sheet;
    public final LiveWallPaperPreviewActivity activity;

    public LiveWallPaperBottomSheetClickListener(BottomSheetDialog sheet, LiveWallPaperPreviewActivity activity, int action) {
        this.action = action;
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveWallPaperPreviewActivity.onWatchAdClicked(sheet, activity, view);
                return;
            // Negative codes land here too.
            default:
                LiveWallPaperPreviewActivity.onSubscribeClicked(sheet, activity, view);
                return;
        }
    }
}
