/*
 * Deferred task that runs a splash step of MainActivity or hides the LockScreenActivity overlay,
 * depending on the code. The stored BaseActivity is cast to the screen that code expects.
 */
package com.lanrolio.livewallpapers.views;

import com.lanrolio.livewallpapers.BaseActivity;

public final class BaseActivityRunnable implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public BaseActivityRunnable(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                MainActivity.onSplashReady((MainActivity) activity);
                return;
            case 1:
                MainActivity.startSplashAnimation((MainActivity) activity);
                return;
            // Codes 2 and up, and negative codes, expect a LockScreenActivity.
            default:
                LockScreenActivity.hideOverlay((LockScreenActivity) activity);
                return;
        }
    }
}
