/*
 * Runs Google Mobile Ads for one host activity: a banner at the bottom, an interstitial and a
 * rewarded ad. Init_Ads must run before any other call, because every loader uses the activity it
 * stores; all three loads start only after the SDK reports initialization complete. Each
 * full-screen ad is held in a field that is set to null after dismissal or a failed show and then
 * reloaded, and a show call that finds the field null starts a load instead of showing. Banner
 * visibility follows m_bIsBannerShow and m_isBuyADS, which Init_Ads, the Banner_ methods and
 * fnBuyADS set. An earned reward goes to native code as RewardTypeCall(3).
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pivotgames.flowerpuzzle.gp.R;

public class AdAllMakes {

    /**
     * Builder from the latest banner load; each loadBannerAd call replaces it.
     */
    AdRequest.Builder adRequestBuilder;

    //================ AdMob==========================

    private boolean m_isBuyADS = false;

    /**
     * Interstitial ready to show, or null while none is loaded. The load callback sets it, and
     * dismissal or a failed show clears it.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAdResume;
    private RewardedAd m_rewardedAd;
    private AdView adView = null;
    /**
     * Rewarded ad ready to show, or null. It is cleared on dismissal, on a failed show and when
     * the reward is earned, so a second show call cannot reuse a finished ad.
     */
    private RewardedAd mRewardedAd;
    private Activity m_Activity = null;
    private AppActivity MainAppActivity = null;
    /**
     * Static copy of the activity given to Init_Ads, readable without an instance.
     */
    public static Activity m_StaticActivity;
    /**
     * Read only by the first banner load callback. Banner_Hide and Banner_Visible write it;
     * Banner_InVisible leaves it as it is.
     */
    public boolean m_bIsBannerShow = true;
    public boolean m_bIsRewardAdmob = false;
    AppLovinIncentivizedInterstitial myIncent;
    /**
     * Set once the first banner has loaded, so later loads leave visibility alone.
     */
    public boolean bFirstShow = false;
    private final String TAG = "AdAllMakes";

    public AdAllMakes() {

    }

    /**
     * m_bIsBannerHide is inverted into m_bIsBannerShow. The activity must be an AppActivity, or
     * the cast below throws ClassCastException.
     */
    public void Init_Ads(final Activity activity, boolean m_bIsBannerHide) {

        m_Activity = activity;
        m_StaticActivity = activity;
        m_bIsBannerShow = !m_bIsBannerHide;
        MainAppActivity = (AppActivity) activity;

        // No ad field is filled before this callback fires, so an early show call finds null and
        // starts its own load.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBannerAd();
                loadmInterstitialAd();
                loadRewardedVideoAd();
            }
        });
    }

    /**
     * Wraps the view in a new full-screen RelativeLayout added over the activity content, and pins
     * it by a position name compared without case. For example, "bottom" aligns it to the parent
     * bottom, centered horizontally. A null or unknown name falls to the last branch: top,
     * centered.
     */
    private static void addToRootView(Activity activity, View view, String position) {

        RelativeLayout layout = new RelativeLayout(activity);
        activity.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if ("top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("right".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("left".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("center".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if ("top_left".equalsIgnoreCase(position) || "left_top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("top_right".equalsIgnoreCase(position) || "right_top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("bottom_left".equalsIgnoreCase(position) || "left_bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("bottom_right".equalsIgnoreCase(position) || "right_bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        layout.addView(view, layoutParams);
        layout.setFocusable(false);
    }

    /**
     * Implemented in native code. Called with 3 when a rewarded ad grants its reward.
     */
    public native static void RewardTypeCall(int nData);

    /**
     * Each call creates a new AdView, attaches it at the bottom of the screen and requests an ad.
     * Visibility is decided in onAdLoaded, not here.
     */
    private void loadBannerAd() {

        adView = new AdView(m_Activity);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("Admob Banner", "onAdLoaded + " + m_bIsBannerShow);
                // bFirstShow makes only the first loaded ad touch visibility: it shows the banner as
                // Init_Ads chose, unless ads were bought. Later loads keep what the Banner_ methods set.
                if (!bFirstShow) {

                    if (m_bIsBannerShow && !m_isBuyADS) {
                        adView.setVisibility(View.VISIBLE);
                    } else {
                        adView.setVisibility(View.GONE);
                    }
                    bFirstShow = true;
                }
            }

            @Override
            public void onAdClosed() {
                Log.d("Admob Banner", "onAdClosed ");
            }

            public void onAdFailedToLoad(int errorCode) {
                Log.d("Admob Banner", "onAdFailedToLoad");
            }

            public void onAdLeftApplication() {
                Log.d("Admob Banner", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d("Admob Banner", "onAdOpened");
            }
        });

        adView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from a string resource.
        adView.setAdUnitId(m_Activity.getString(R.string.admob_banner));
        new AdRequest.Builder().build();
        adRequestBuilder = new AdRequest.Builder();

        addToRootView(m_Activity, adView, "bottom");

        adView.loadAd(adRequestBuilder.build());
    }

    /**
     * Requests an interstitial. On success it stores the ad and attaches a callback that clears
     * the field and loads a replacement after dismissal or a failed show. On load failure the
     * field stays null and no retry is scheduled; the next Show_Admob_noReward call starts another
     * load.
     */
    private void loadmInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(m_Activity, m_Activity.getString(R.string.admob_Interstitial_stage_list), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // The callback is attached to each newly loaded ad, so every shown ad
                        // queues the next load.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                                loadmInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                loadmInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * Requests a rewarded ad into mRewardedAd. A failure leaves the field null with no retry until
     * a show call or Reset_Reward_video starts another load.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(m_Activity, m_Activity.getString(R.string.admob_rewarded_video),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        Log.d(TAG, "Ad was onAdFailedToLoad RewardVideo2.");
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded RewardVideo.");
                    }
                });
    }

    /**
     * Same load as loadRewardedVideoAd, with the same ad unit and the same target field; only the
     * log text differs.
     */
    public void createAndLoadRewardedAd() {
        Log.d("OpenBiddingTest", "createAndLoadRewardedAd 1.");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(m_Activity, m_Activity.getString(R.string.admob_rewarded_video),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        Log.d(TAG, "Ad was onAdFailedToLoad RewardVideo2.");
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded RewardVideo2.");
                    }
                });
    }

    /**
     * If no ad is ready, it only starts a load and returns, so nothing is shown and no reward is
     * sent; the caller must try again later. Otherwise it attaches the show callback and shows the
     * ad.
     */
    public void Show_Admob_Reward() {
        Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");
        if (mRewardedAd == null) {
            Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
            loadRewardedVideoAd();
            return;
        }
        // Attached before show, so a dismissal and a failed show both clear the field and queue a
        // fresh load.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent");

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                mRewardedAd = null;
                loadRewardedVideoAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                mRewardedAd = null;
                Log.d(TAG, "onAdDismissedFullScreenContent");
                loadRewardedVideoAd();
            }

        });
        // The reward listener clears the field and sends the fixed value 3 to native code. The
        // ad's own reward amount and type never reach native code.
        mRewardedAd.show(m_Activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.d(TAG, "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();
                mRewardedAd = null;
                RewardTypeCall(3);
            }
        });

    }

    /**
     * Starts a rewarded load whether or not an ad is already held; a successful load replaces
     * mRewardedAd.
     */
    public void Reset_Reward_video() {
        Log.d("OpenBiddingTest", "Reset_Reward_video 1.");
        loadRewardedVideoAd();
    }

    /**
     * Shows the loaded interstitial; the callback attached at load time then clears the field and
     * reloads. With none loaded, it starts a load and shows nothing.
     */
    public void Show_Admob_noReward() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadmInterstitialAd();
        }
    }

    /**
     * Uses the same interstitial field and load path as Show_Admob_noReward.
     */
    public void Show_Admob_noReward_Resume() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadmInterstitialAd();
        }
    }

    /**
     * Records the choice in m_bIsBannerShow, which matters only while the first banner load is
     * pending, and hides the view if it exists.
     */
    public void Banner_Hide() {
        m_bIsBannerShow = false;
        if (adView != null) {
            Log.d("Banner_Hide Call", "Banner_Hide Call 1");
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner without touching m_bIsBannerShow; fnBuyADS hides through this method.
     */
    public void Banner_InVisible() {
        if (adView != null) {
            Log.d("Banner_Hide Call", "Banner_Hide Call 2");
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the flag and shows the view whatever m_isBuyADS holds.
     */
    public void Banner_Visible() {
        m_bIsBannerShow = true;
        Log.d("BlockPuzzle: Blossom", "BlockPuzzle: Blossom  Banner_Visible 1");
        if (adView != null) {
            Log.d("BlockPuzzle: Blossom", "BlockPuzzle: Blossom  Banner_Visible 2");
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void ShowVangle_Reward() {

    }

    public void ShowVangle_NoReward() {


    }

    /**
     * Stores the purchase flag, then shows the banner when it is false and hides it when it is
     * true. The stored flag also keeps a first banner that has not loaded yet hidden when it
     * arrives.
     */
    public void fnBuyADS(boolean isBuyADS) {

        Log.d("AD", "### fnBuyADS ###");

        m_isBuyADS = isBuyADS;
        Log.d("AD", "### fnBuyADS " + m_isBuyADS + " ###");

        if (!m_isBuyADS) {
            Banner_Visible();
        } else {
            Banner_InVisible();
        }

    }

}
