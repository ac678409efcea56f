package com.applovin.adview;

/* Stand-in for the AppLovin MAX SDK: no ad network is reached. */
public class AppLovinIncentivizedInterstitial {
}
