package com.google.android.gms.ads.initialization;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
