/*
 * Sends clicks on the agreement screen to one of three static AgreementActivity handlers, picked
 * by the code given at construction.
 */
package com.lanrolio.livewallpapers.views;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final int action;
    public final AgreementActivity activity;

    public AgreementClickListener(AgreementActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AgreementActivity.openPrivacyPolicy(activity, view);
                return;
            case 1:
                AgreementActivity.openTermsLink(activity, view);
                return;
            // Codes 0 and 1 open the two documents; every other value, negative included, reaches
            // acceptAgreement.
            default:
                AgreementActivity.acceptAgreement(activity, view);
                return;
        }
    }
}
