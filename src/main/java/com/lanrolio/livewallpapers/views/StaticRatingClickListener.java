/*
 * Submit button listener of a rating dialog used by both static wallpaper screens. It captures the
 * rating bar, activity, context and dialog at construction, and the static handler receives them
 * all together with the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.lanrolio.livewallpapers.BaseActivity;

public final class StaticRatingClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatRatingBar ratingBar;
    /**
     * Typed as BaseActivity so one class covers both screens. Code 0 casts it to
     * StaticWallpaperCardActivity and any other code to StaticWallpaperPreviewActivity; a mismatch
     * throws ClassCastException.
     */
    public final BaseActivity activity;
    public final Context context;
    public final Dialog dialog;

    public StaticRatingClickListener(AppCompatRatingBar ratingBar, BaseActivity activity, Context context, Dialog dialog, int action) {
        this.action = action;
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.onRatingSubmitClick(ratingBar, (StaticWallpaperCardActivity) activity, context, dialog, view);
                return;
            default:
                StaticWallpaperPreviewActivity.onRatingSubmitClick(ratingBar, (StaticWallpaperPreviewActivity) activity, context, dialog, view);
                return;
        }
    }
}
