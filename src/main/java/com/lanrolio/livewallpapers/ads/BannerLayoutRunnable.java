package com.lanrolio.livewallpapers.ads;

import android.widget.LinearLayout;

/**
 * Runnable that hides the loading state of one banner layout.
 */
public final class BannerLayoutRunnable implements Runnable {

    public final int mode;
    public final LinearLayout bannerLayout;

    public BannerLayoutRunnable(LinearLayout linearLayout, int i) {
        this.mode = i;
        this.bannerLayout = linearLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        LinearLayout linearLayout = this.bannerLayout;
        // Modes 0 and 1 are listed explicitly; any other value runs the showBannerMax handler.
        switch (i) {
            case 0:
                Banner.hideCollapseLoading(linearLayout);
                return;
            case 1:
                Banner.hideAdmobLoading(linearLayout);
                return;
            default:
                Banner.hideMaxLoading(linearLayout);
                return;
        }
    }
}
