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
                Banner$collapseBannerShow$1$1$2.hideLoading(linearLayout);
                return;
            case 1:
                Banner$showBannerAdmob$1$3.hideLoading(linearLayout);
                return;
            default:
                Banner$showBannerMax$1$1$3.hideLoading(linearLayout);
                return;
        }
    }
}
