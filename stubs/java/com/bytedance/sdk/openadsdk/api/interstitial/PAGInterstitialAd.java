// Stand-in for the Pangle SDK's PAGInterstitialAd (not served by the registry here): every load
// reports no fill, and show reports the ad's dismissal, both on the main thread. Tests may create
// one to stand for a loaded ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PAGInterstitialAd {

    private PAGInterstitialAdInteractionListener listener;

    public PAGInterstitialAd() {
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request,
            PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no fill"));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Only onAdDismissed is reported here. The real Pangle ad reports onAdShowed first.
        final PAGInterstitialAdInteractionListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.onAdDismissed();
            }
        });
    }
}
