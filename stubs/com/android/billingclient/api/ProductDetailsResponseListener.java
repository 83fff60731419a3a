/*
 * Stand-in for the Play Billing library's listener of queryProductDetailsAsync answers.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
}
