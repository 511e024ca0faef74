// Stand-in for the Pangle SDK's PAGAppOpenAdLoadListener (not served by the registry here): the
// result of PAGAppOpenAd.loadAd.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGAppOpenAdLoadListener extends PAGLoadListener<PAGAppOpenAd> {
}
