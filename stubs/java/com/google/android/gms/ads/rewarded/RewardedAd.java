// Stand-in for the Google Mobile Ads SDK's RewardedAd (not served by the registry here): every
// load reports no fill, and show reports the ad's dismissal without a reward (or a failure to
// show, on a finishing activity), both on the main thread. Tests may create one (or a subclass that grants the reward) to stand for a loaded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Unlike the SDK, never reports the ad shown and never calls rewardListener.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        // An ad cannot show on an activity that is finishing or gone (code 3: not in foreground).
        final boolean gone = activity.isFinishing() || activity.isDestroyed();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && gone) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            } else if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
