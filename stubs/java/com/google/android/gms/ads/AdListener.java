package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
