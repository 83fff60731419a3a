/*
 * Runs the card screen's applyBlurEffect with a fixed float argument of 50.0f. It carries no code,
 * so every run passes the same value.
 */
package com.lanrolio.livewallpapers.views;

public final class StaticWallpaperCardRunnable implements Runnable {
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardRunnable(StaticWallpaperCardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StaticWallpaperCardActivity.applyBlurEffect(this.activity, 50.0f);
    }
}
