package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Back, options, apply and mute toggle buttons of StaticWallpaperCardActivity, picked by the code
 * given at construction.
 */
public final class StaticWallpaperCardClickListener implements View.OnClickListener {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardClickListener(StaticWallpaperCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.onBackClick(activity, view);
                return;
            case 1:
                StaticWallpaperCardActivity.onOptionsClick(activity, view);
                return;
            case 2:
                StaticWallpaperCardActivity.onApplyClick(activity, view);
                return;
            // Codes other than 0, 1 and 2, negative included, all go to onMuteToggleClick.
            default:
                StaticWallpaperCardActivity.onMuteToggleClick(activity, view);
                return;
        }
    }
}
