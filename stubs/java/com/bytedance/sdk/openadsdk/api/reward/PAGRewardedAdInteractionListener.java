// Stand-in for the Pangle SDK's PAGRewardedAdInteractionListener (not served by the registry here):
// what a shown rewarded ad reports, including whether the reward was earned.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGRewardedAdInteractionListener extends PAGAdInteractionListener {

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}
