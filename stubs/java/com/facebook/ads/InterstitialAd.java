// Stand-in for Meta Audience Network's InterstitialAd (not served by the registry here): every
// load reports no fill, and show reports the ad's dismissal, both to the listener on the main
// thread. Tests may create one to stand for a loaded ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final InterstitialAdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError(1001, "No Fill"));
            }
        });
    }

    /** Returns true: the ad is taken as shown, and its dismissal follows. */
    public boolean show() {
        // onInterstitialDisplayed never fires here. Audience Network reports the display before
        // the dismissal.
        final InterstitialAdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
