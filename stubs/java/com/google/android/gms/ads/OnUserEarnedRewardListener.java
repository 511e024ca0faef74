// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (not served by the registry
// here): told when the user earns a rewarded ad's reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
