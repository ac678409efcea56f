package com.google.android.gms.ads.rewarded;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public interface RewardItem {

    int getAmount();

    String getType();
}
