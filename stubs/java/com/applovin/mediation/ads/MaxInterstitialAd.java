package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial ad: no ad network is reached. A load answers
 * on the main thread with a plain ad, or fails when the ad unit id is empty; showing a ready ad
 * reports displayed, then hidden, as a user who closes it.
 */
public class MaxInterstitialAd {

    final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(adUnitId, listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        MaxAd ad = new MaxAd() {
        };
        listener.onAdDisplayed(ad);
        watched(ad);
        listener.onAdHidden(ad);
    }

    /** What the user gets for watching the ad through: nothing, for an interstitial. */
    void watched(MaxAd ad) {
    }

    /** The network's answer to a load, on the main thread: onLoaded runs before the listener hears of the ad. */
    static void load(String adUnitId, MaxAdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            } else {
                onLoaded.run();
                listener.onAdLoaded(new MaxAd() {
                });
            }
        });
    }
}
