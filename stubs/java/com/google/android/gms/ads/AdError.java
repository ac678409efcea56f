package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
