/*
 * Deferred task for StaticWallpaperCardActivity that does one of three things, depending on the
 * code: shows a download outcome, applies the HD wallpaper through one of the three set-wallpaper
 * task classes, or loads wallpaper data.
 */
package com.lanrolio.livewallpapers.views;

public final class StaticWallpaperCardActionRunnable implements Runnable {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardActionRunnable(StaticWallpaperCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No case exists for 3, so code 3 runs the default and loads wallpaper data, as do codes
        // above 6 and negative codes.
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.showDownloadError(activity);
                return;
            case 1:
                StaticWallpaperCardActivity.showDownloadSuccess(activity);
                return;
            case 2:
                StaticWallpaperCardActivity.showDownloadFailure(activity);
                return;
            // Codes 4 to 6 hand the activity to a static method of another class rather than to
            // the activity's own handlers.
            case 4:
                SetWallpaperOnBothScreenTask.applyHdWallpaper(activity);
                return;
            case 5:
                SetWallpaperOnHomeScreenTask.applyHdWallpaper(activity);
                return;
            case 6:
                SetWallpaperOnLockScreenTask.applyHdWallpaper(activity);
                return;
            default:
                StaticWallpaperCardActivity.loadWallpaperData(activity);
                return;
        }
    }
}
