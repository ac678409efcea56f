package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. A request answers on
 * the main thread, as the network's answer would: a plain ad, or an error when the ad unit id is
 * empty.
 */
public class AdRequest {

    /** The stand-in's own: sends this request for the ad unit and reports the answer. */
    public void send(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError("No ad unit id"));
            } else {
                onLoaded.run();
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
