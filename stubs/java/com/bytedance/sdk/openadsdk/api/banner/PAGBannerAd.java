// Stand-in for the Pangle SDK's PAGBannerAd (not served by the registry here): every load reports
// no fill on the main thread. Tests may create one around a view to stand for a loaded banner.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PAGBannerAd {

    private final View bannerView;

    public PAGBannerAd(View bannerView) {
        this.bannerView = bannerView;
    }

    public static void loadAd(String slotId, PAGBannerRequest request,
            PAGBannerAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no fill"));
    }

    public View getBannerView() {
        return bannerView;
    }
}
