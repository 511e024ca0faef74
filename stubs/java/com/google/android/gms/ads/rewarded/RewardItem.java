// Stand-in for the Google Mobile Ads SDK's RewardItem (not served by the registry here): the
// reward handed to OnUserEarnedRewardListener; the app reads none of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
