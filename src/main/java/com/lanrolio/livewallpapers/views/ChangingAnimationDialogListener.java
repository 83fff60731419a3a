package com.lanrolio.livewallpapers.views;

import android.content.DialogInterface;

/**
 * Button listener for the battery and overlay dialogs. It forwards the dialog and the clicked
 * button index unchanged to a ChangingAnimationPreviewActivity handler.
 */
public final class ChangingAnimationDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ChangingAnimationPreviewActivity activity;

    public ChangingAnimationDialogListener(ChangingAnimationPreviewActivity changingAnimationPreviewActivity, int i) {
        this.action = i;
        this.activity = changingAnimationPreviewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        ChangingAnimationPreviewActivity changingAnimationPreviewActivity = this.activity;
        switch (action) {
            case 0:
                ChangingAnimationPreviewActivity.onBatteryDialogPositive(changingAnimationPreviewActivity, dialogInterface, i);
                return;
            // Every code except 0 goes to the overlay popup handler.
            default:
                ChangingAnimationPreviewActivity.onOverlayPopupPositive(changingAnimationPreviewActivity, dialogInterface, i);
                return;
        }
    }
}
