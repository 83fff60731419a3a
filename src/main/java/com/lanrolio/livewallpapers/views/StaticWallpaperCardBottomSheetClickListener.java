package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom-sheet buttons of StaticWallpaperCardActivity. The two constructors take the same values
 * in different orders and store identical state.
 */
public final class StaticWallpaperCardBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog sheet;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardBottomSheetClickListener(StaticWallpaperCardActivity staticWallpaperCardActivity, BottomSheetDialog sheet, int i) {
        this.action = i;
        this.activity = staticWallpaperCardActivity;
        this.sheet = sheet;
    }

    /**
     * Same as the constructor above with sheet and activity swapped. Either order builds the same
     * listener.
     */
    public StaticWallpaperCardBottomSheetClickListener(BottomSheetDialog sheet, StaticWallpaperCardActivity staticWallpaperCardActivity, int i) {
        this.action = i;
        this.sheet = sheet;
        this.activity = staticWallpaperCardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialog sheet = this.sheet;
        StaticWallpaperCardActivity staticWallpaperCardActivity = this.activity;
        // 0 home, 1 lock, 2 both screens, 3 download, 4 share. Any unlisted code, negative
        // included, reaches onDeleteClick.
        switch (i) {
            case 0:
                StaticWallpaperCardActivity.onSetHomeScreenClick(sheet, staticWallpaperCardActivity, view);
                return;
            case 1:
                StaticWallpaperCardActivity.onSetLockScreenClick(sheet, staticWallpaperCardActivity, view);
                return;
            case 2:
                StaticWallpaperCardActivity.onSetBothScreensClick(sheet, staticWallpaperCardActivity, view);
                return;
            case 3:
                StaticWallpaperCardActivity.onDownloadClick(sheet, staticWallpaperCardActivity, view);
                return;
            case 4:
                StaticWallpaperCardActivity.onShareClick(sheet, staticWallpaperCardActivity, view);
                return;
            default:
                StaticWallpaperCardActivity.onDeleteClick(sheet, staticWallpaperCardActivity, view);
                return;
        }
    }
}
