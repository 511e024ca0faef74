// Stand-in for the Pangle SDK's PAGAppOpenAd (not served by the registry here): every load reports
// no fill, and show reports the ad's dismissal, both on the main thread. Tests may create one to
// stand for a loaded ad.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PAGAppOpenAd {

    private PAGAppOpenAdInteractionListener listener;

    public PAGAppOpenAd() {
    }

    public static void loadAd(String slotId, PAGAppOpenRequest request,
            PAGAppOpenAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no fill"));
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Only onAdDismissed is reported here. The real Pangle ad reports onAdShowed first.
        final PAGAppOpenAdInteractionListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.onAdDismissed();
            }
        });
    }
}
