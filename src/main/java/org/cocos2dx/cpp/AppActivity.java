/*
 * On creation, registers the "channel_id" notification channel and then sets up each ad, purchase
 * and analytics helper held in the fields, in the order below, each given this activity.
 * SendSingular passes one purchase's revenue on to Singular.
 */
package org.cocos2dx.cpp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pivotgames.flowerpuzzle.gp.R;
import com.singular.sdk.Singular;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. Its start creates the ads, purchases and analytics objects that the game
 * calls, and the notification channel that MyBroadcast posts to.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Built when the activity is constructed; onCreate then sets each one up with this activity.
     */
    AdAllMakes AdMob = new AdAllMakes();
    MaxADBannerAd MaxBanner = new MaxADBannerAd();
    MaxADInterstitialAd MaxInterstitial = new MaxADInterstitialAd();
    MaxADRewardVideoAd MaxRewardVideo = new MaxADRewardVideoAd();
    PivotIAP InGameIap = new PivotIAP();
    MyGameAnalytics GameAnalytics = new MyGameAnalytics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass's onCreate; it runs before any helper is given the
        // activity.
        super.onCreate(savedInstanceState);

        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this.
        // The id "channel_id" is the one the posted notifications are expected to carry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        AdMob.Init_Ads(this, false);
        MaxBanner.createBannerAd(this);
        MaxInterstitial.createInterstitialAd(this);
        MaxRewardVideo.createRewardedAd(this);
        InGameIap.Init_Iap(this);
        GameAnalytics.Create(this, FirebaseAnalytics.getInstance(this));
    }

    /** Reports the revenue of a paid purchase to Singular. */
    public void SendSingular(String productId, String currency, double price, Purchase purchase) {
        Singular.revenue(productId, currency, price, purchase);
    }
}
