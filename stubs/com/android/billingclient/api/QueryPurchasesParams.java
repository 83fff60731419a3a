/*
 * Stand-in for the Play Billing library's QueryPurchasesParams: the product type to list the
 * purchases of (the stand-in store holds only test purchases, listed whatever the type).
 */
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setProductType(String productType) {
            return this;
        }

        /**
         * No check here; the library's build() throws when no product type was set.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
