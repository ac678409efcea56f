/*
 * Holds only a product type; build() returns the builder's single object without checks.
 */
package com.android.billingclient.api;

/* Stand-in for Google Play Billing: no store is reached. */
public class QueryPurchaseHistoryParams {

    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final QueryPurchaseHistoryParams params = new QueryPurchaseHistoryParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return params;
        }
    }
}
