/*
 * Checks, under Robolectric, how the AdMob and AppLovin MAX ad helpers that the activity starts
 * behave when the game calls them: banners, interstitials and rewarded ads. Results are read from
 * the view tree and by counting log lines under the helpers' tags and the "MyGame" tag. Tests
 * advance the main looper so that loads finish or delayed retries fire. Because the start has
 * already logged loads, counts are taken before a call and compared after it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.time.Duration;

public class AdsTest extends AppTestBase {

    /**
     * The log tag that the MAX helpers write under.
     */
    private static final String MAX = "Blockpuzzle Blossom ADs";
    /**
     * The log line the game receives each time a rewarded ad pays out.
     */
    private static final String REWARD = "RewardTypeCall(3)";

    @Test
    public void admobBannerSitsAtTheBottomAndFollowsTheBannerCalls() {
        AdView banner = find(AdView.class);
        AdAllMakes admob = activity.AdMob;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(View.VISIBLE, banner.getVisibility()); // Init_Ads(this, false) keeps it shown

        admob.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        admob.Banner_InVisible();
        assertEquals(View.GONE, banner.getVisibility());
        // Banner_InVisible hides the banner but leaves m_bIsBannerShow true, so fnBuyADS(false)
        // can show it again. Only Banner_Hide clears the flag.
        assertTrue(admob.m_bIsBannerShow);
        admob.fnBuyADS(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        admob.fnBuyADS(true);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(admob.m_bIsBannerShow);
        admob.Banner_Visible();
        admob.Banner_Hide();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(admob.m_bIsBannerShow);

        // A second helper checks a buy made before its banner arrives. Its banner is the first
        // child of the last view added to the content, and it must still end up hidden.
        AdAllMakes bought = new AdAllMakes();
        bought.Init_Ads(activity, false);
        bought.fnBuyADS(true); // ads were bought before the first banner arrives
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View boughtBanner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(View.GONE, boughtBanner.getVisibility());
    }

    @Test
    public void admobInterstitialShowsTheLoadedAdThenLoadsTheNext() {
        AdAllMakes admob = activity.AdMob;
        // The ad loaded at start is shown, and it is dismissed before the call returns.
        admob.Show_Admob_noReward();
        assertEquals(1, count("AdAllMakes", "The ad was shown."));
        assertEquals(1, count("AdAllMakes", "The ad was dismissed."));

        admob.Show_Admob_noReward_Resume(); // the next is still loading: nothing is shown, another load starts
        assertEquals(1, count("AdAllMakes", "The ad was shown."));
        idle();
        // The three loads are the one at start, the one after the dismissal and the one from the
        // resume call.
        assertEquals(3, count("AdAllMakes", "onAdLoaded"));

        admob.Show_Admob_noReward_Resume();
        assertEquals(2, count("AdAllMakes", "The ad was shown."));
    }

    @Test
    public void admobRewardedAdPaysTheGameOnlyWhenOneIsLoaded() {
        AdAllMakes admob = activity.AdMob;
        // The rewarded ad loaded at start pays once.
        admob.Show_Admob_Reward();
        assertEquals(1, count("MyGame", REWARD));

        admob.Show_Admob_Reward(); // none loaded yet: a load starts, no reward
        assertEquals(1, count("MyGame", REWARD));

        // After a reset and a fresh load, the RewardVideo2 load log shows that an ad is ready
        // again.
        admob.Reset_Reward_video();
        admob.createAndLoadRewardedAd();
        idle();
        assertEquals(1, count("AdAllMakes", "Ad was loaded RewardVideo2."));
        admob.Show_Admob_Reward();
        assertEquals(2, count("MyGame", REWARD));
    }

    @Test
    public void maxBannerStartsHiddenAtTheBottomAndRefreshesOnlyWhileShown() {
        MaxAdView banner = find(MaxAdView.class);
        String loaded = MAX + "  Banner onAdLoaded ";
        // Unlike the AdMob banner, the MAX banner starts hidden.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        activity.MaxBanner.Show_banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        int before = count(MAX, loaded);
        // Thirty seconds of looper time while the banner is shown bring exactly one more load, its
        // refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(before + 1, count(MAX, loaded));

        activity.MaxBanner.Hide_banner();
        assertEquals(View.GONE, banner.getVisibility());
        // While the banner is hidden, two minutes bring no load at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(before + 1, count(MAX, loaded));
    }

    @Test
    public void maxInterstitialShowsAReadyAdThenLoadsTheNext() {
        // Logged only when an interstitial is actually shown.
        String shown = "Blockpuzzle Blossom Applovin Max  ShowInterstitlalAd 2";
        activity.MaxInterstitial.ShowInterstitlalAd();
        activity.MaxInterstitial.ShowInterstitlalAd(); // the next is still loading
        assertEquals(1, count(MAX, shown));
        idle();
        activity.MaxInterstitial.ShowInterstitlalAd();
        assertEquals(2, count(MAX, shown));
    }

    @Test
    public void maxRewardedAdPaysTheGameOnlyWhenReady() {
        activity.MaxRewardVideo.ShowRewardVideoAd();
        activity.MaxRewardVideo.ShowRewardVideoAd(); // the next is still loading
        assertEquals(1, count("MyGame", REWARD));
        idle();
        activity.MaxRewardVideo.ShowRewardVideoAd();
        assertEquals(2, count("MyGame", REWARD));
    }

    @Test
    public void maxFailedLoadsAreRetriedAfterADoublingDelayCappedAt64Seconds() {
        String interstitialLoaded = MAX + "  inter onAdLoaded ";
        String rewardedLoaded = MAX + "  onAdLoaded ";
        for (int failures = 0; failures < 7; failures++) {
            // Each failure schedules its own retry. Seven failures build the delay up past the
            // 64-second cap.
            activity.MaxInterstitial.onAdLoadFailed("", null);
        }
        activity.MaxRewardVideo.onAdLoadFailed("", null);
        int interstitialStart = count(MAX, interstitialLoaded);
        int rewardedStart = count(MAX, rewardedLoaded);

        long start = SystemClock.uptimeMillis();
        // Failure n retries after min(2^n, 64) seconds, so the seven failures fire at 2, 4, 8, 16,
        // 32, 64 and 64 seconds. The counts just after each mark are therefore 1 to 5 and then 7.
        // The single rewarded failure retries once, at 2 seconds.
        int[] seconds = {2, 4, 8, 16, 32, 64};
        int[] retries = {1, 2, 3, 4, 5, 7};
        for (int i = 0; i < seconds.length; i++) {
            // One millisecond before each mark the count must still be the previous one, which
            // pins each delay to the exact second.
            idleUntil(start + seconds[i] * 1000L - 1);
            assertEquals(i == 0 ? 0 : retries[i - 1], count(MAX, interstitialLoaded) - interstitialStart);
            assertEquals(i == 0 ? 0 : 1, count(MAX, rewardedLoaded) - rewardedStart);
            idleUntil(start + seconds[i] * 1000L);
            assertEquals(retries[i], count(MAX, interstitialLoaded) - interstitialStart);
            assertEquals(1, count(MAX, rewardedLoaded) - rewardedStart);
        }
    }

    /**
     * Advances the main looper's clock to the given uptime, running every task due by then.
     */
    private static void idleUntil(long uptimeMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }
}
