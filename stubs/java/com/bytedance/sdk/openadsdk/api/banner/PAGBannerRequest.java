// Stand-in for the Pangle SDK's PAGBannerRequest (not served by the registry here): the size of a
// PAGBannerAd load.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {

    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
