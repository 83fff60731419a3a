/*
 * Dialog button listener that forwards the dialog, the pressed-button index and the stored
 * activity. Code 0 goes to the battery dialog positive handler and any other code to the overlay
 * popup positive handler.
 */
package com.lanrolio.livewallpapers.views;

import android.content.DialogInterface;

public final class ChangingAnimationDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Needed here, unlike in ChangingAnimationDialogDispatcher, because both positive handlers
     * take the activity as their first argument.
     */
    public final ChangingAnimationPreviewActivity activity;

    public ChangingAnimationDialogListener(ChangingAnimationPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ChangingAnimationPreviewActivity.onBatteryDialogPositive(activity, dialog, which);
                return;
            default:
                ChangingAnimationPreviewActivity.onOverlayPopupPositive(activity, dialog, which);
                return;
        }
    }
}
