// Stand-in for the Pangle SDK's PAGRewardedAdLoadListener (not served by the registry here): the
// result of PAGRewardedAd.loadAd.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGRewardedAdLoadListener extends PAGLoadListener<PAGRewardedAd> {
}
