package com.android.billingclient.api;

/* Stand-in for Google Play Billing: no store is reached. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
