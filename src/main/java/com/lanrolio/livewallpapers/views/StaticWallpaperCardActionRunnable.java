package com.lanrolio.livewallpapers.views;

/**
 * Runnable for download feedback, HD wallpaper application and data loading in
 * StaticWallpaperCardActivity, picked by action code.
 */
public final class StaticWallpaperCardActionRunnable implements Runnable {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardActionRunnable(StaticWallpaperCardActivity staticWallpaperCardActivity, int i) {
        this.action = i;
        this.activity = staticWallpaperCardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        StaticWallpaperCardActivity staticWallpaperCardActivity = this.activity;
        // Codes 0 to 2 report download error, success and failure. Codes 4 to 6 apply the HD
        // wallpaper to both, home and lock screen. Code 3 and every unlisted code load wallpaper
        // data.
        switch (i) {
            case 0:
                StaticWallpaperCardActivity.showDownloadError(staticWallpaperCardActivity);
                return;
            case 1:
                StaticWallpaperCardActivity.showDownloadSuccess(staticWallpaperCardActivity);
                return;
            case 2:
                StaticWallpaperCardActivity.showDownloadFailure(staticWallpaperCardActivity);
                return;
            case 4:
                SetWallpaperOnBothScreenTask.applyHdWallpaper(staticWallpaperCardActivity);
                return;
            case 5:
                SetWallpaperOnHomeScreenTask.applyHdWallpaper(staticWallpaperCardActivity);
                return;
            case 6:
                SetWallpaperOnLockScreenTask.applyHdWallpaper(staticWallpaperCardActivity);
                return;
            default:
                StaticWallpaperCardActivity.loadWallpaperData(staticWallpaperCardActivity);
                return;
        }
    }
}
