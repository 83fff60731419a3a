/*
 * Single click listener class for the dashboard screen, with thirteen numbered cases and a
 * default. Each instance carries one code, and onClick forwards the activity and the clicked view
 * to the matching static DashBoardActivity handler. The handlers cover tab switches, the drawer,
 * subscription entry points, legal links, cache clearing, reporting and email.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

public final class DashBoardClickListener implements View.OnClickListener {
    public final int action;
    public final DashBoardActivity activity;

    public DashBoardClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Three different handlers lead to subscriptions (codes 4, 5 and the default), one per
        // entry point. A new code must get its own case above default, or it falls through to
        // openSubscriptionFromClick.
        switch (action) {
            case 0:
                DashBoardActivity.finishAllActivities(activity, view);
                return;
            case 1:
                DashBoardActivity.selectFirstTab(activity, view);
                return;
            case 2:
                DashBoardActivity.openLanguageSheetFromMenu(activity, view);
                return;
            case 3:
                DashBoardActivity.selectSecondTab(activity, view);
                return;
            case 4:
                DashBoardActivity.openSubscriptionFromMenu(activity, view);
                return;
            case 5:
                DashBoardActivity.openSubscriptionFromDrawer(activity, view);
                return;
            case 6:
                DashBoardActivity.openReportScreen(activity, view);
                return;
            case 7:
                DashBoardActivity.openPrivacyPolicy(activity, view);
                return;
            case 8:
                DashBoardActivity.openTermsLink(activity, view);
                return;
            case 9:
                DashBoardActivity.openPlayStoreSubscriptions(activity, view);
                return;
            case 10:
                DashBoardActivity.clearCacheFiles(activity, view);
                return;
            case 11:
                DashBoardActivity.sendInquiryEmail(activity, view);
                return;
            case 12:
                DashBoardActivity.openDrawerFromButton(activity, view);
                return;
            // Code 13, and any code above 12 or below 0, ends here.
            default:
                DashBoardActivity.openSubscriptionFromClick(activity, view);
                return;
        }
    }
}
