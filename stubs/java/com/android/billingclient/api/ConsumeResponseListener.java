package com.android.billingclient.api;

/* Stand-in for Google Play Billing: no store is reached. */
public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult result, String purchaseToken);
}
