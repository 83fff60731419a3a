package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Single click listener for the dashboard, with one action code per view. Renumbering these cases
 * means updating every place that constructs one with a code.
 */
public final class DashBoardClickListener implements View.OnClickListener {
    public final int action;
    public final DashBoardActivity activity;

    public DashBoardClickListener(DashBoardActivity dashBoardActivity, int i) {
        this.action = i;
        this.activity = dashBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DashBoardActivity dashBoardActivity = this.activity;
        // Codes 4, 5 and the default all reach separate subscription handlers, each for a
        // different entry point.
        switch (i) {
            case 0:
                DashBoardActivity.finishAllActivities(dashBoardActivity, view);
                return;
            case 1:
                DashBoardActivity.selectFirstTab(dashBoardActivity, view);
                return;
            case 2:
                DashBoardActivity.openLanguageSheetFromMenu(dashBoardActivity, view);
                return;
            case 3:
                DashBoardActivity.selectSecondTab(dashBoardActivity, view);
                return;
            case 4:
                DashBoardActivity.openSubscriptionFromMenu(dashBoardActivity, view);
                return;
            case 5:
                DashBoardActivity.openSubscriptionFromDrawer(dashBoardActivity, view);
                return;
            case 6:
                DashBoardActivity.openReportScreen(dashBoardActivity, view);
                return;
            case 7:
                DashBoardActivity.openPrivacyPolicy(dashBoardActivity, view);
                return;
            case 8:
                DashBoardActivity.openTermsLink(dashBoardActivity, view);
                return;
            case 9:
                DashBoardActivity.openPlayStoreSubscriptions(dashBoardActivity, view);
                return;
            case 10:
                DashBoardActivity.clearCacheFiles(dashBoardActivity, view);
                return;
            case 11:
                DashBoardActivity.sendInquiryEmail(dashBoardActivity, view);
                return;
            case 12:
                DashBoardActivity.openDrawerFromButton(dashBoardActivity, view);
                return;
            // Codes 13 and above, and negative codes, fall through to this subscription handler.
            default:
                DashBoardActivity.openSubscriptionFromClick(dashBoardActivity, view);
                return;
        }
    }
}
