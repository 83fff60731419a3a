package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Play and close buttons of LiveWallPaperPreviewActivity, picked by the code given at
 * construction.
 */
public final class LiveWallPaperPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final LiveWallPaperPreviewActivity activity;

    public LiveWallPaperPreviewClickListener(LiveWallPaperPreviewActivity liveWallPaperPreviewActivity, int i) {
        this.action = i;
        this.activity = liveWallPaperPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        LiveWallPaperPreviewActivity liveWallPaperPreviewActivity = this.activity;
        switch (i) {
            case 0:
                LiveWallPaperPreviewActivity.onPlayClicked(liveWallPaperPreviewActivity, view);
                return;
            // Every code except 0 closes, so an unexpected code never reaches the play handler.
            default:
                LiveWallPaperPreviewActivity.onCloseClicked(liveWallPaperPreviewActivity, view);
                return;
        }
    }
}
