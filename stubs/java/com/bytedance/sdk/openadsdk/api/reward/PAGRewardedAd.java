// Stand-in for the Pangle SDK's PAGRewardedAd (not served by the registry here): every load reports
// no fill, and show reports the ad's dismissal without a reward, both on the main thread. Tests may
// create one (or a subclass that grants the reward) to stand for a loaded ad.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PAGRewardedAd {

    private PAGRewardedAdInteractionListener listener;

    public PAGRewardedAd() {
    }

    public static void loadAd(String slotId, PAGRewardedRequest request,
            PAGRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no fill"));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Only onAdDismissed is reported here. The real Pangle ad reports onAdShowed first.
        final PAGRewardedAdInteractionListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.onAdDismissed();
            }
        });
    }
}
