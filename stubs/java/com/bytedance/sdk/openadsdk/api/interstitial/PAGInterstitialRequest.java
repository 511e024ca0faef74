// Stand-in for the Pangle SDK's PAGInterstitialRequest (not served by the registry here): the
// parameters of a PAGInterstitialAd load, of which the app sets none.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
