// Stand-in for the Pangle SDK's PAGRewardItem (not served by the registry here): the reward handed
// to onUserEarnedReward; the app reads none of it.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
