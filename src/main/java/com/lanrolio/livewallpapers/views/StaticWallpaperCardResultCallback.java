package com.lanrolio.livewallpapers.views;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callback for the picker and crop launchers. It hands the result on unchanged to the handler its
 * code picks.
 */
public final class StaticWallpaperCardResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardResultCallback(StaticWallpaperCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        switch (action) {
            case 0:
                StaticWallpaperCardActivity.onPickerResult(activity, result);
                return;
            // Every code but 0 is handled as a crop result.
            default:
                StaticWallpaperCardActivity.onCropResult(activity, result);
                return;
        }
    }
}
