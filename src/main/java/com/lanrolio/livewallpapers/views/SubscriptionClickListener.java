/*
 * Click listener for SubscriptionActivity buttons. Codes 0 to 4 map to the weekly purchase, yearly
 * purchase, privacy policy, terms and restore purchase handlers, and a default covers the close
 * handler. Each handler is called statically with the activity and the clicked view.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SubscriptionActivity.subscribeWeekly(activity, view);
                return;
            case 1:
                SubscriptionActivity.subscribeYearly(activity, view);
                return;
            case 2:
                SubscriptionActivity.openPrivacyPolicy(activity, view);
                return;
            case 3:
                SubscriptionActivity.openTermsAndConditions(activity, view);
                return;
            case 4:
                SubscriptionActivity.restorePurchase(activity, view);
                return;
            // Code 5 and any other value outside 0 to 4 go to closeScreen rather than to a
            // purchase handler.
            default:
                SubscriptionActivity.closeScreen(activity, view);
                return;
        }
    }
}
