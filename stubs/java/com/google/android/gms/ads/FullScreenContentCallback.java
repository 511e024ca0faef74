// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served by the registry
// here): what a full-screen ad reports after show; every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
