package com.lanrolio.livewallpapers.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom-sheet buttons of StaticWallpaperPreviewActivity. Both constructors store the same state;
 * only the argument order differs.
 */
public final class StaticPreviewBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog sheet;
    public final StaticWallpaperPreviewActivity activity;

    public StaticPreviewBottomSheetClickListener(StaticWallpaperPreviewActivity staticWallpaperPreviewActivity, BottomSheetDialog sheet, int i) {
        this.action = i;
        this.activity = staticWallpaperPreviewActivity;
        this.sheet = sheet;
    }

    public StaticPreviewBottomSheetClickListener(BottomSheetDialog sheet, StaticWallpaperPreviewActivity staticWallpaperPreviewActivity, int i) {
        this.action = i;
        this.sheet = sheet;
        this.activity = staticWallpaperPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StaticWallpaperPreviewActivity staticWallpaperPreviewActivity = this.activity;
        BottomSheetDialog sheet = this.sheet;
        // 0 watch ad, 1 go premium, 2 lock screen, 3 home screen, 4 both screens. Any unlisted
        // code, negative included, reaches onDownloadClick.
        switch (i) {
            case 0:
                StaticWallpaperPreviewActivity.onWatchAdClick(sheet, staticWallpaperPreviewActivity, view);
                return;
            case 1:
                StaticWallpaperPreviewActivity.onGoPremiumClick(sheet, staticWallpaperPreviewActivity, view);
                return;
            case 2:
                StaticWallpaperPreviewActivity.onLockScreenClick(sheet, staticWallpaperPreviewActivity, view);
                return;
            case 3:
                StaticWallpaperPreviewActivity.onHomeScreenClick(sheet, staticWallpaperPreviewActivity, view);
                return;
            case 4:
                StaticWallpaperPreviewActivity.onBothScreensClick(sheet, staticWallpaperPreviewActivity, view);
                return;
            default:
                StaticWallpaperPreviewActivity.onDownloadClick(sheet, staticWallpaperPreviewActivity, view);
                return;
        }
    }
}
