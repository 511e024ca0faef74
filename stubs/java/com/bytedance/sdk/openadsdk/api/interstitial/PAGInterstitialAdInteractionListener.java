// Stand-in for the Pangle SDK's PAGInterstitialAdInteractionListener (not served by the registry
// here): what a shown interstitial reports.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGInterstitialAdInteractionListener extends PAGAdInteractionListener {
}
