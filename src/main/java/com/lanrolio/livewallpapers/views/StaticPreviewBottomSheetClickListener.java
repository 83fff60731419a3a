/*
 * Routes clicks from buttons in a StaticWallpaperPreviewActivity bottom sheet to one of six static
 * handlers: watch an ad, go premium, apply to the lock screen, the home screen or both, and
 * download. Each handler receives the sheet, the activity and the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StaticPreviewBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog sheet;
    public final StaticWallpaperPreviewActivity activity;

    /**
     * Takes the activity before the sheet, while the other constructor takes them in reverse
     * order. Both leave the object in the same state, so callers may use either.
     */
    public StaticPreviewBottomSheetClickListener(StaticWallpaperPreviewActivity activity, BottomSheetDialog sheet, int action) {
        this.action = action;
        this.activity = activity;
        this.sheet = sheet;
    }

    public StaticPreviewBottomSheetClickListener(BottomSheetDialog sheet, StaticWallpaperPreviewActivity activity, int action) {
        this.action = action;
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperPreviewActivity.onWatchAdClick(sheet, activity, view);
                return;
            case 1:
                StaticWallpaperPreviewActivity.onGoPremiumClick(sheet, activity, view);
                return;
            case 2:
                StaticWallpaperPreviewActivity.onLockScreenClick(sheet, activity, view);
                return;
            case 3:
                StaticWallpaperPreviewActivity.onHomeScreenClick(sheet, activity, view);
                return;
            case 4:
                StaticWallpaperPreviewActivity.onBothScreensClick(sheet, activity, view);
                return;
            // Code 5 and any code outside 0 to 4 run the download handler.
            default:
                StaticWallpaperPreviewActivity.onDownloadClick(sheet, activity, view);
                return;
        }
    }
}
