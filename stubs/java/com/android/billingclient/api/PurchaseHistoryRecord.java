package com.android.billingclient.api;

import java.util.List;

/* Stand-in for Google Play Billing: no store is reached. */
public class PurchaseHistoryRecord {

    private final List<String> products;

    PurchaseHistoryRecord(List<String> products) {
        this.products = products;
    }

    public List<String> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord{products=" + products + "}";
    }
}
