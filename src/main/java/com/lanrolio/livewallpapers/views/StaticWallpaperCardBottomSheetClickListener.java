/*
 * Routes clicks from the StaticWallpaperCardActivity options sheet to six static handlers: set on
 * the home screen, the lock screen or both, download, share and delete. Each handler receives the
 * sheet, the activity and the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StaticWallpaperCardBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog sheet;
    public final StaticWallpaperCardActivity activity;

    /**
     * Sets the same fields as the constructor below, only in activity-then-sheet order, so either
     * constructor yields an identical listener.
     */
    public StaticWallpaperCardBottomSheetClickListener(StaticWallpaperCardActivity activity, BottomSheetDialog sheet, int action) {
        this.action = action;
        this.activity = activity;
        this.sheet = sheet;
    }

    public StaticWallpaperCardBottomSheetClickListener(BottomSheetDialog sheet, StaticWallpaperCardActivity activity, int action) {
        this.action = action;
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.onSetHomeScreenClick(sheet, activity, view);
                return;
            case 1:
                StaticWallpaperCardActivity.onSetLockScreenClick(sheet, activity, view);
                return;
            case 2:
                StaticWallpaperCardActivity.onSetBothScreensClick(sheet, activity, view);
                return;
            case 3:
                StaticWallpaperCardActivity.onDownloadClick(sheet, activity, view);
                return;
            case 4:
                StaticWallpaperCardActivity.onShareClick(sheet, activity, view);
                return;
            // Code 5, and every code outside 0 to 4, calls onDeleteClick, so a wrong code runs the
            // delete handler.
            default:
                StaticWallpaperCardActivity.onDeleteClick(sheet, activity, view);
                return;
        }
    }
}
