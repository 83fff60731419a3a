/*
 * Code 0 goes to the general result launcher handler, 1 to the overlay permission handler and any
 * other code to the battery optimization handler. The code must match the launcher this callback
 * was registered with, since the switch alone decides which handler sees the result.
 */
package com.lanrolio.livewallpapers.views;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * ActivityResultCallback of the ChangingAnimationPreviewActivity launchers. It hands the result on
 * unchanged to the handler its code picks.
 */
public final class ChangingAnimationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    /**
     * Held because every handler takes the activity as its first argument.
     */
    public final ChangingAnimationPreviewActivity activity;

    public ChangingAnimationResultCallback(ChangingAnimationPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        switch (action) {
            case 0:
                ChangingAnimationPreviewActivity.onResultLauncherResult(activity, result);
                return;
            case 1:
                ChangingAnimationPreviewActivity.onOverlayPermissionResult(activity, result);
                return;
            default:
                ChangingAnimationPreviewActivity.onBatteryOptimizationResult(activity, result);
                return;
        }
    }
}
