package com.lanrolio.livewallpapers.views;

/**
 * Feedback steps for StaticWallpaperPreviewActivity, picked by the code given at construction.
 */
public final class StaticWallpaperPreviewRunnable implements Runnable {
    public final int action;
    public final StaticWallpaperPreviewActivity activity;

    public StaticWallpaperPreviewRunnable(StaticWallpaperPreviewActivity staticWallpaperPreviewActivity, int i) {
        this.action = i;
        this.activity = staticWallpaperPreviewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        StaticWallpaperPreviewActivity staticWallpaperPreviewActivity = this.activity;
        // Numbering differs from the card activity's runnable: here 0 is download success and 1
        // download error. Codes 4 to 6 report both, home and lock screen. Code 3 and all unlisted
        // codes report a load failure.
        switch (i) {
            case 0:
                StaticWallpaperPreviewActivity.showDownloadSuccess(staticWallpaperPreviewActivity);
                return;
            case 1:
                StaticWallpaperPreviewActivity.showDownloadError(staticWallpaperPreviewActivity);
                return;
            case 2:
                StaticWallpaperPreviewActivity.showDownloadFailure(staticWallpaperPreviewActivity);
                return;
            case 4:
                StaticWallpaperPreviewActivity.showBothScreensApplied(staticWallpaperPreviewActivity);
                return;
            case 5:
                StaticWallpaperPreviewActivity.showHomeScreenApplied(staticWallpaperPreviewActivity);
                return;
            case 6:
                StaticWallpaperPreviewActivity.showLockScreenApplied(staticWallpaperPreviewActivity);
                return;
            default:
                StaticWallpaperPreviewActivity.showLoadFailure(staticWallpaperPreviewActivity);
                return;
        }
    }
}
