// Stand-in for Meta Audience Network's InterstitialAdListener (not served by the registry here):
// an AdListener that is also told when the interstitial is shown and closed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
