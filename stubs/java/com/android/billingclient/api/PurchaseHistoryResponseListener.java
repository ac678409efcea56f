package com.android.billingclient.api;

import java.util.List;

/* Stand-in for Google Play Billing: no store is reached. */
public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
