/*
 * Click listener for LiveWallPaperPreviewActivity that calls onPlayClicked for code 0 and
 * onCloseClicked for any other code, handing over the stored activity and the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

public final class LiveWallPaperPreviewClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The handlers are static, so the activity travels as an explicit argument.
     */
    public final LiveWallPaperPreviewActivity activity;

    public LiveWallPaperPreviewClickListener(LiveWallPaperPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveWallPaperPreviewActivity.onPlayClicked(activity, view);
                return;
            default:
                LiveWallPaperPreviewActivity.onCloseClicked(activity, view);
                return;
        }
    }
}
