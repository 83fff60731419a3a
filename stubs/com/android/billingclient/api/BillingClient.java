/*
 * Stand-in for the Play Billing library's BillingClient (no billing service here). It answers
 * unpaid: setup succeeds, the store holds no purchases, any product asked for is offered, and
 * its purchase flow ends with USER_CANCELED. Only a test's own call to setTestPurchases or
 * setTestResponse makes it answer otherwise; no main code calls them. Answers come on the main
 * thread; a client not connected, or whose connection ended, answers SERVICE_DISCONNECTED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static int testResponse = BillingResponseCode.USER_CANCELED;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test only: the purchases the store holds from now on. queryPurchasesAsync returns them, and
     * a purchase flow for a product that one of them holds ends OK with those purchases.
     */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        testPurchases.addAll(purchases);
    }

    /**
     * Test only: the response code that a purchase flow for a product with no test purchase ends
     * with, instead of USER_CANCELED.
     */
    public static synchronized void setTestResponse(int responseCode) {
        testResponse = responseCode;
    }

    private static synchronized List<Purchase> purchasesOf(String productId) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (productId == null || purchase.getProducts().contains(productId)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /**
     * The context is ignored here, whereas the library's builder keeps it and its build() throws
     * IllegalArgumentException when it is null.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // A client whose connection was ended connects again here; in the library a closed client
        // answers startConnection with SERVICE_DISCONNECTED and cannot be reused.
        connected = true;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = result(BillingResponseCode.OK);
        List<Purchase> purchases = connected ? purchasesOf(null) : Collections.emptyList();
        post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        BillingResult result = result(BillingResponseCode.OK);
        List<ProductDetails> details = new ArrayList<>();
        if (connected) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        post(() -> listener.onProductDetailsResponse(result, details));
    }

    /** Starts the purchase of the first product of params; its outcome goes to the listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = result(BillingResponseCode.OK);
        if (connected) {
            List<Purchase> bought = purchasesOf(params.productDetailsParamsList.get(0).productDetails.productId);
            int cancelled;
            synchronized (BillingClient.class) {
                cancelled = testResponse;
            }
            int outcome = bought.isEmpty() ? cancelled : BillingResponseCode.OK;
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(outcome), bought.isEmpty() ? null : bought));
        }
        return launched;
    }

    /** Acknowledges the held purchase with the params' token; ITEM_NOT_OWNED when none has it. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : purchasesOf(null)) {
            if (connected && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = result(code);
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private BillingResult result(int code) {
        return new BillingResult(connected ? code : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * This records nothing here, whereas the library's build() throws IllegalArgumentException
         * unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No checks here: a null listener is kept, and it only fails with a NullPointerException
         * on the main thread when a purchase flow ends. The library's build() rejects a null
         * listener.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String SUBS = "subs";
    }
}
