/*
 * Places a MAX banner across the bottom of a host activity's content view. It stays hidden until
 * Show_banner makes it visible and starts auto-refresh, and Hide_banner hides it and stops
 * auto-refresh. createBannerAd must run before either method, since both use the view it creates.
 * The listener callbacks only log or do nothing, so load results never change visibility. The
 * class extends Activity but works on the activity passed in; its touch override sends events to
 * the touch-detection utility before normal dispatch.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.pivotgames.flowerpuzzle.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class MaxADBannerAd extends Activity implements MaxAdViewAdListener {
    private MaxAdView adView;

    Activity m_MainActivity;

    /**
     * Each call builds a new view and adds it to the content root. The ad unit id comes from a
     * string resource.
     */
    void createBannerAd(Activity activity) {
        m_MainActivity = activity;
        adView = new MaxAdView(activity.getApplicationContext().getString(R.string.max_Banner_id), activity);
        adView.setListener(this);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_height);

        // The full-width banner sits at the bottom of the content FrameLayout at the fixed
        // banner_height.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
        adView.setExtraParameter("adaptive_banner","true");
        adView.setBackgroundColor(Color.WHITE);
        ((ViewGroup) this.m_MainActivity.findViewById(android.R.id.content)).addView(adView);
        // Starts hidden, so a loaded ad stays off screen until Show_banner.
        adView.setVisibility(View.GONE);
        adView.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {

        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  Banner onAdLoaded ");

    }

    void Show_banner(){
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  Banner Show_banner ");
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    void Hide_banner(){
        Log.d("Blockpuzzle Blossom ADs", "Blockpuzzle Blossom ADs  Banner Hide_banner ");
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdHidden(final MaxAd ad)
    {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) { }

    @Override
    public void onAdCollapsed(final MaxAd ad) { }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }

}
