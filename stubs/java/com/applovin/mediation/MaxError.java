package com.applovin.mediation;

/* Stand-in for the AppLovin MAX SDK: no ad network is reached. */
public interface MaxError {
}
