/*
 * A purchase of one product that always reports purchased, whereas Play Billing can also report a
 * pending one.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/* Stand-in for Google Play Billing: no store is reached. */
public class Purchase {

    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;
    boolean consumed;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{productId=" + productId + ", purchaseToken=" + purchaseToken + "}";
    }

    public static class PurchaseState {

        public static final int PURCHASED = 1;
    }
}
