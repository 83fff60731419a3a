package com.lanrolio.livewallpapers.views;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Raw ActivityResultCallback: the result arrives as Object and is cast to ActivityResult. Register
 * it only with launchers that deliver an ActivityResult.
 */
public final class ChangingAnimationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final ChangingAnimationPreviewActivity activity;

    public ChangingAnimationResultCallback(ChangingAnimationPreviewActivity changingAnimationPreviewActivity, int i) {
        this.action = i;
        this.activity = changingAnimationPreviewActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        int i = this.action;
        ChangingAnimationPreviewActivity changingAnimationPreviewActivity = this.activity;
        // Code 0 is the general launcher and 1 the overlay permission. Everything else is treated
        // as the battery optimization result.
        switch (i) {
            case 0:
                ChangingAnimationPreviewActivity.onResultLauncherResult(changingAnimationPreviewActivity, (ActivityResult) obj);
                return;
            case 1:
                ChangingAnimationPreviewActivity.onOverlayPermissionResult(changingAnimationPreviewActivity, (ActivityResult) obj);
                return;
            default:
                ChangingAnimationPreviewActivity.onBatteryOptimizationResult(changingAnimationPreviewActivity, (ActivityResult) obj);
                return;
        }
    }
}
