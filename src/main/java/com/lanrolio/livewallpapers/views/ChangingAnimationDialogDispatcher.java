/*
 * Dialog button listener that forwards to the battery dialog or overlay popup negative handler,
 * chosen by code. It holds no activity, so the handlers receive only the dialog and the button
 * index the framework passes.
 */
package com.lanrolio.livewallpapers.views;

import android.content.DialogInterface;

public final class ChangingAnimationDialogDispatcher implements DialogInterface.OnClickListener {
    public final int action;

    public ChangingAnimationDialogDispatcher(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                ChangingAnimationPreviewActivity.onBatteryDialogNegative(dialog, which);
                return;
            default:
                ChangingAnimationPreviewActivity.onOverlayPopupNegative(dialog, which);
                return;
        }
    }
}
