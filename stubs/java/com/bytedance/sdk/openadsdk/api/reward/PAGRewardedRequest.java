// Stand-in for the Pangle SDK's PAGRewardedRequest (not served by the registry here): the
// parameters of a PAGRewardedAd load, of which the app sets none.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
