package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
