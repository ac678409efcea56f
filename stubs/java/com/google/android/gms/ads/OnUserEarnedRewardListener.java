package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/* Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reached. */
public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
