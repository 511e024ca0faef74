// Stand-in for the Pangle SDK's PAGInterstitialAdLoadListener (not served by the registry
// here): the result of PAGInterstitialAd.loadAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGInterstitialAdLoadListener extends PAGLoadListener<PAGInterstitialAd> {
}
