// Stand-in for the Pangle SDK's PAGAppOpenRequest (not served by the registry here): the
// parameters of a PAGAppOpenAd load, of which the app sets none.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
}
