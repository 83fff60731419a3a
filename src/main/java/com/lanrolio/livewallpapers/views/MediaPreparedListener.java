/*
 * MediaPlayer prepared listener shared by three video screens. The code says which screen's
 * onVideoPrepared receives the prepared player.
 */
package com.lanrolio.livewallpapers.views;

import android.media.MediaPlayer;

import com.lanrolio.livewallpapers.BaseActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int action;
    public final BaseActivity activity;

    public MediaPreparedListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The cast must match the code: code 0 needs a ChangingAnimationPreviewActivity, 1 a
        // LiveWallPaperPreviewActivity and any other code a LockScreenActivity. A mismatch throws
        // ClassCastException when preparation completes.
        switch (action) {
            case 0:
                ChangingAnimationPreviewActivity.onVideoPrepared((ChangingAnimationPreviewActivity) activity, mediaPlayer);
                return;
            case 1:
                LiveWallPaperPreviewActivity.onVideoPrepared((LiveWallPaperPreviewActivity) activity, mediaPlayer);
                return;
            default:
                LockScreenActivity.onVideoPrepared((LockScreenActivity) activity, mediaPlayer);
                return;
        }
    }
}
