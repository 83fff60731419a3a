/*
 * Stand-in for the Play Billing library's ProductDetails: a product the stand-in store offers.
 * A subscription has one offer, whose token names the product; the store knows no prices, so
 * the offer lists no pricing phases.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        return Collections.singletonList(new SubscriptionOfferDetails(productId + ":offer"));
    }

    public static final class SubscriptionOfferDetails {

        private final String offerToken;

        private SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {

        private PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            // This list is always empty here, while the library gives every offer at least one
            // phase. So reading the first phase throws IndexOutOfBoundsException here.
            return Collections.emptyList();
        }
    }

    public static final class PricingPhase {

        private final long priceAmountMicros;

        private PricingPhase(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }
}
