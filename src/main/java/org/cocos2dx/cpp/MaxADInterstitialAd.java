/*
 * Loads and shows a MAX interstitial for the activity passed in, keeping an ad loading after each
 * use: a hide or a display failure starts a new load, and a load failure retries after a growing
 * delay. createInterstitialAd must run before ShowInterstitlalAd, which shows only when the SDK
 * reports an ad ready and otherwise does nothing. retryAttempt counts consecutive load failures
 * and returns to zero on a successful load.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pivotgames.flowerpuzzle.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

public class MaxADInterstitialAd extends Activity implements MaxAdListener
{
    private MaxInterstitialAd interstitialAd;
    private int            retryAttempt;
    void createInterstitialAd(Activity activity)
    {
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom Applovin Max  InterstitlalAd init");

        interstitialAd = new MaxInterstitialAd( activity.getApplicationContext().getString(R.string.max_Interstitial_id), activity );
        interstitialAd.setListener( this );

        interstitialAd.loadAd();
    }
    
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  inter onAdLoaded ");
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }
    
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  inter onAdLoadFailed ");
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: 2 s after the first failure, then 4 s and 8
        // s, up to 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Handler() binds to the Looper of the calling thread, so this callback must arrive on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        interstitialAd.loadAd();
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  inter loadAd 1 ");
    }
    @Override
    public void onAdClicked(final MaxAd ad) { }
    
    @Override
    public void onAdDisplayed(final MaxAd ad) { }
    
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  inter loadAd 2 ");
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When no ad is ready, nothing is shown and nothing is queued for later.
     */
    public void ShowInterstitlalAd(){
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom Applovin Max  ShowInterstitlalAd 1");
        if ( interstitialAd.isReady() )
        {
            Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom Applovin Max  ShowInterstitlalAd 2");
            interstitialAd.showAd();
        }
    }
}
