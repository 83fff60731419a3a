/*
 * Click listener for StaticWallpaperPreviewActivity. Code 0 calls the set-wallpaper handler and
 * any other code calls the finish handler, each with the stored activity and the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

public final class StaticWallpaperPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final StaticWallpaperPreviewActivity activity;

    public StaticWallpaperPreviewClickListener(StaticWallpaperPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperPreviewActivity.onSetWallpaperClick(activity, view);
                return;
            // Negative codes and codes above 0 all go to the finish handler.
            default:
                StaticWallpaperPreviewActivity.onFinishClick(activity, view);
                return;
        }
    }
}
