/*
 * Stand-in for the Play Billing library's listener of acknowledgePurchase answers.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
