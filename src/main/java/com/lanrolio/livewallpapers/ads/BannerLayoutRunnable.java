/*
 * Wraps one of three Banner loading-hide calls in a Runnable, all acting on the same banner
 * layout; the mode given to the constructor picks which call run() makes.
 */
package com.lanrolio.livewallpapers.ads;

import android.widget.LinearLayout;

public final class BannerLayoutRunnable implements Runnable {

    public final int mode;
    public final LinearLayout bannerLayout;

    public BannerLayoutRunnable(LinearLayout bannerLayout, int mode) {
        this.mode = mode;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public final void run() {
        // 0 selects hideCollapseLoading, 1 hideAdmobLoading, and any other value, such as 2,
        // hideMaxLoading.
        switch (this.mode) {
            case 0:
                Banner.hideCollapseLoading(this.bannerLayout);
                return;
            case 1:
                Banner.hideAdmobLoading(this.bannerLayout);
                return;
            default:
                Banner.hideMaxLoading(this.bannerLayout);
                return;
        }
    }
}
