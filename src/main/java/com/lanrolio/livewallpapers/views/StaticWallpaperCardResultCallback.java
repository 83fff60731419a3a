package com.lanrolio.livewallpapers.views;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Raw callback for the picker and crop launchers. The result is cast to ActivityResult, so
 * register it only where that type is delivered.
 */
public final class StaticWallpaperCardResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final StaticWallpaperCardActivity activity;

    public StaticWallpaperCardResultCallback(StaticWallpaperCardActivity staticWallpaperCardActivity, int i) {
        this.action = i;
        this.activity = staticWallpaperCardActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        int i = this.action;
        StaticWallpaperCardActivity staticWallpaperCardActivity = this.activity;
        switch (i) {
            case 0:
                StaticWallpaperCardActivity.onPickerResult(staticWallpaperCardActivity, (ActivityResult) obj);
                return;
            // Every code but 0 is handled as a crop result.
            default:
                StaticWallpaperCardActivity.onCropResult(staticWallpaperCardActivity, (ActivityResult) obj);
                return;
        }
    }
}
