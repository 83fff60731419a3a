/*
 * Deferred blur step for StaticWallpaperCardActivity whose payload is either a ready Bitmap or an
 * image path. The constructor used fixes the action, so the payload type always matches the cast
 * in run.
 */
package com.lanrolio.livewallpapers.views;

import android.graphics.Bitmap;

public final class StaticWallpaperCardBlurRunnable implements Runnable {
    public final int action;
    /**
     * Passed through unchanged to whichever handler runs; this class never reads it.
     */
    public final boolean flag;
    /**
     * Holds a Bitmap when action is 0 and a String path when action is 1.
     */
    public final Object payload;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardBlurRunnable(boolean flag, StaticWallpaperCardActivity activity, Bitmap bitmap) {
        this.action = 0;
        this.flag = flag;
        this.activity = activity;
        this.payload = bitmap;
    }

    public StaticWallpaperCardBlurRunnable(StaticWallpaperCardActivity activity, String imagePath, boolean flag) {
        this.action = 1;
        this.activity = activity;
        this.payload = imagePath;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.applyBlurredBitmap(flag, activity, (Bitmap) payload);
                return;
            default:
                StaticWallpaperCardActivity.applyBlurToWallpaper(activity, (String) payload, flag);
                return;
        }
    }
}
