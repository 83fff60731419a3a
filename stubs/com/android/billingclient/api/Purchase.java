/*
 * Stand-in for the Play Billing library's Purchase: a purchase read from its JSON (productId,
 * purchaseToken, purchaseState 0 purchased or 2 pending, acknowledged) and its signature.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String originalJson;
    private final String signature;
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    volatile boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
        productId = json.getString("productId");
        purchaseToken = json.optString("purchaseToken");
        int state = json.optInt("purchaseState");
        purchaseState = state == 0 ? PurchaseState.PURCHASED
                : state == 2 ? PurchaseState.PENDING : PurchaseState.UNSPECIFIED_STATE;
        acknowledged = json.optBoolean("acknowledged");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * This stub reads only the productId field and throws when it is missing; the Play Billing
     * Purchase also reads a productIds array and lists all its entries.
     */
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
