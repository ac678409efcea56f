package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.pivotgames.flowerpuzzle.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

/**
 * Activity subclass used only as the rewarded-ad listener. createRewardedAd must run before
 * ShowRewardVideoAd, or rewardedAd is null.
 */
public class MaxADRewardVideoAd extends Activity implements MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    void createRewardedAd(Activity activity) {

        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom RewardAds  RewardVideo init");
        // getInstance is keyed by ad unit id, so setListener replaces any listener set earlier for
        // the same unit.
        rewardedAd = MaxRewardedAd.getInstance(activity.getApplicationContext().getString(R.string.max_RewardVideo_id), activity);
        rewardedAd.setListener(this);

        // Load the first ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {

        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  onAdLoaded ");

        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  loadAd Fail 1");
        // Rewarded ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempt++;
        // Same backoff as the interstitial: 2, 4, 8, 16 and 32 s, then 64 s from the sixth
        // consecutive failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Rewarded ad failed to display. Load the next ad.
        rewardedAd.loadAd();
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  loadAd 2");
    }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  loadAd 1");
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) { }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) { }

    /**
     * The reward arrives through this callback, separate from onAdHidden. The amount and label in
     * reward are ignored, and type 3 is always sent.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {

        // Rewarded ad was displayed and user should receive the reward
        RewardTypeCall(3);
    }
    /**
     * Implemented in native code. It carries the same signal as AdAllMakes.RewardTypeCall(3).
     */
    public static native void RewardTypeCall(int nData);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }

    public void ShowRewardVideoAd()
    {
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  ShowRewardVideoAd 1");
        // When no ad is ready, nothing is shown and no reward call follows.
        if ( rewardedAd.isReady() )
        {
            Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  ShowRewardVideoAd 2");
            rewardedAd.showAd();
        }
    }
}
