// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by the registry here): every
// load reports no fill, and show reports the ad's dismissal (or a failure to show, on a finishing
// activity), both on the main thread. Tests may create one to stand for a loaded ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        // An ad cannot show on an activity that is finishing or gone (code 3: not in foreground).
        final boolean gone = activity.isFinishing() || activity.isDestroyed();
        // Only a dismissal or a failure is reported here. The real ad calls
        // onAdShowedFullScreenContent before the dismissal.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && gone) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            } else if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
