// Stand-in for the Pangle SDK's PAGBannerAdLoadListener (not served by the registry here): the
// result of PAGBannerAd.loadAd.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGBannerAdLoadListener extends PAGLoadListener<PAGBannerAd> {
}
