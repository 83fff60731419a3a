package com.lanrolio.livewallpapers.views;

import android.view.View;

/**
 * Buttons of SubscriptionActivity. Codes 0 and 1 go to the weekly and yearly subscribe handlers,
 * and 2 to 4 to privacy policy, terms and restore.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int i) {
        this.action = i;
        this.activity = subscriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (i) {
            case 0:
                SubscriptionActivity.subscribeWeekly(subscriptionActivity, view);
                return;
            case 1:
                SubscriptionActivity.subscribeYearly(subscriptionActivity, view);
                return;
            case 2:
                SubscriptionActivity.openPrivacyPolicy(subscriptionActivity, view);
                return;
            case 3:
                SubscriptionActivity.openTermsAndConditions(subscriptionActivity, view);
                return;
            case 4:
                SubscriptionActivity.restorePurchase(subscriptionActivity, view);
                return;
            // Any code above 4 or below 0 closes the screen rather than reaching a subscribe
            // handler.
            default:
                SubscriptionActivity.closeScreen(subscriptionActivity, view);
                return;
        }
    }
}
