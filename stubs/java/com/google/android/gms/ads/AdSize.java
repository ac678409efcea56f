package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
