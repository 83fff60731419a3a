package com.lanrolio.livewallpapers.views;

import com.lanrolio.livewallpapers.BaseActivity;

/**
 * Posted work for MainActivity or LockScreenActivity. The activity passed in must match the type
 * the chosen case casts to.
 */
public final class BaseActivityRunnable implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public BaseActivityRunnable(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.onSplashReady((MainActivity) baseActivity);
                return;
            case 1:
                MainActivity.startSplashAnimation((MainActivity) baseActivity);
                return;
            // Every code other than 0 and 1 hides the lock screen overlay.
            default:
                LockScreenActivity.hideOverlay((LockScreenActivity) baseActivity);
                return;
        }
    }
}
