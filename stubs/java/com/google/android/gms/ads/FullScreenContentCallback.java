package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
