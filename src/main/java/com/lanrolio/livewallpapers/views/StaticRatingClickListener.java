package com.lanrolio.livewallpapers.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.lanrolio.livewallpapers.BaseActivity;

/**
 * Submit button of the rating dialog, shared by the card and preview activities. It passes the
 * rating bar, context and dialog unchanged to the handler.
 */
public final class StaticRatingClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatRatingBar ratingBar;
    public final BaseActivity activity;
    public final Context context;
    public final Dialog dialog;

    public StaticRatingClickListener(AppCompatRatingBar appCompatRatingBar, BaseActivity baseActivity, Context context, Dialog dialog, int i) {
        this.action = i;
        this.ratingBar = appCompatRatingBar;
        this.activity = baseActivity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AppCompatRatingBar appCompatRatingBar = this.ratingBar;
        Dialog dialog = this.dialog;
        Context context = this.context;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                StaticWallpaperCardActivity.onRatingSubmitClick(appCompatRatingBar, (StaticWallpaperCardActivity) baseActivity, context, dialog, view);
                return;
            // Code 0 expects a StaticWallpaperCardActivity and every other code a
            // StaticWallpaperPreviewActivity. A mismatch throws ClassCastException.
            default:
                StaticWallpaperPreviewActivity.onRatingSubmitClick(appCompatRatingBar, (StaticWallpaperPreviewActivity) baseActivity, context, dialog, view);
                return;
        }
    }
}
