/*
 * Stand-in for the Play Billing library's BillingResult: the response code of a billing call,
 * with a message naming it.
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        // In the library this message comes from the billing service, not from the code.
        return responseCode == BillingClient.BillingResponseCode.OK ? "" : "Billing response code " + responseCode;
    }
}
