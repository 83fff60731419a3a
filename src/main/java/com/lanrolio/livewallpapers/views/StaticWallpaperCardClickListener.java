package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Back, options, apply and favorite buttons of StaticWallpaperCardActivity, picked by the code
 * given at construction.
 */
public final class StaticWallpaperCardClickListener implements View.OnClickListener {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardClickListener(StaticWallpaperCardActivity staticWallpaperCardActivity, int i) {
        this.action = i;
        this.activity = staticWallpaperCardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StaticWallpaperCardActivity staticWallpaperCardActivity = this.activity;
        switch (i) {
            case 0:
                StaticWallpaperCardActivity.onBackClick(staticWallpaperCardActivity, view);
                return;
            case 1:
                StaticWallpaperCardActivity.onOptionsClick(staticWallpaperCardActivity, view);
                return;
            case 2:
                StaticWallpaperCardActivity.onApplyClick(staticWallpaperCardActivity, view);
                return;
            // Codes other than 0, 1 and 2, negative included, all go to onFavoriteClick.
            default:
                StaticWallpaperCardActivity.onFavoriteClick(staticWallpaperCardActivity, view);
                return;
        }
    }
}
