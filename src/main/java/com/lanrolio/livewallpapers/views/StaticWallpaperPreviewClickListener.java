package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Set-wallpaper and finish buttons of StaticWallpaperPreviewActivity.
 */
public final class StaticWallpaperPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final StaticWallpaperPreviewActivity activity;

    public StaticWallpaperPreviewClickListener(StaticWallpaperPreviewActivity staticWallpaperPreviewActivity, int i) {
        this.action = i;
        this.activity = staticWallpaperPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StaticWallpaperPreviewActivity staticWallpaperPreviewActivity = this.activity;
        switch (i) {
            case 0:
                StaticWallpaperPreviewActivity.onSetWallpaperClick(staticWallpaperPreviewActivity, view);
                return;
            // Every code other than 0 finishes, so an unexpected code never reaches the
            // set-wallpaper handler.
            default:
                StaticWallpaperPreviewActivity.onFinishClick(staticWallpaperPreviewActivity, view);
                return;
        }
    }
}
