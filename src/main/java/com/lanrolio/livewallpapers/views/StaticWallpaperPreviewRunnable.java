/*
 * Deferred UI task for StaticWallpaperPreviewActivity that, depending on the code, reports a
 * download result, confirms which screen the wallpaper was applied to, or reports a load failure.
 */
package com.lanrolio.livewallpapers.views;

public final class StaticWallpaperPreviewRunnable implements Runnable {
    public final int action;
    public final StaticWallpaperPreviewActivity activity;

    public StaticWallpaperPreviewRunnable(StaticWallpaperPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 and 1 run success then error, the reverse of StaticWallpaperCardActionRunnable,
        // so codes do not carry over between the two classes. No case exists for 3, so it reaches
        // showLoadFailure along with codes above 6 and negative codes.
        switch (action) {
            case 0:
                StaticWallpaperPreviewActivity.showDownloadSuccess(activity);
                return;
            case 1:
                StaticWallpaperPreviewActivity.showDownloadError(activity);
                return;
            case 2:
                StaticWallpaperPreviewActivity.showDownloadFailure(activity);
                return;
            case 4:
                StaticWallpaperPreviewActivity.showBothScreensApplied(activity);
                return;
            case 5:
                StaticWallpaperPreviewActivity.showHomeScreenApplied(activity);
                return;
            case 6:
                StaticWallpaperPreviewActivity.showLockScreenApplied(activity);
                return;
            default:
                StaticWallpaperPreviewActivity.showLoadFailure(activity);
                return;
        }
    }
}
