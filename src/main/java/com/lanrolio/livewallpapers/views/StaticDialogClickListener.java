/*
 * Click listener for a view inside a dialog of the static wallpaper card or preview screen. It
 * holds only the dialog, which it passes with the clicked view to that screen's static
 * onDismissClick (code 0 for the card screen, any other code for the preview screen).
 */
package com.lanrolio.livewallpapers.views;

import android.app.Dialog;
import android.view.View;

public final class StaticDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public StaticDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.onDismissClick(dialog, view);
                return;
            default:
                StaticWallpaperPreviewActivity.onDismissClick(dialog, view);
                return;
        }
    }
}
