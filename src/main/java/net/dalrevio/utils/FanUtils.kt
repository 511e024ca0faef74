/*
 * Drives Audience Network ads: init starts the SDK and preloads one interstitial, showInter plays
 * it when ready, and loadBanner fetches banners. mInter is the shared state. The load listener
 * sets it when an ad arrives, and the show listener clears it before running the caller's callback
 * and starting the next load. Every path through showInter ends with the callback running and a
 * new load started.
 */
package net.dalrevio.utils

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import net.dalrevio.activity.App

object FanUtils {

    fun init(activity: Activity) {
        AudienceNetworkAds.initialize(activity)
        loadInter(activity)
    }

    /** Null means no interstitial is ready; it is cleared after each dismissal. */
    var mInter: InterstitialAd? = null
    /**
     * True only between a finished load and the next dismissal or error.
     */
    fun isInterLoaded() = mInter != null

    // The same listener type serves the load and the show, so each use passes its own handlers.
    private fun listener(onLoaded: () -> Unit, onClosed: () -> Unit) =
        object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) = onLoaded()
            // An error counts as a close, so a callback waiting on the ad still runs; the message
            // is read with a safe call because the error may be null.
            override fun onError(ad: Ad, error: AdError?) {
                App.log("FAN INTER: FAILED - ${error?.errorMessage}")
                onClosed()
            }

            override fun onInterstitialDismissed(ad: Ad) = onClosed()
            override fun onInterstitialDisplayed(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }

    private fun loadInter(activity: Activity) {
        val ad = InterstitialAd(activity, AdsUtils.FAN_INTERSTITIAL)
        // A failed load goes through the close handler, which leaves mInter null.
        ad.setAdListener(listener({ mInter = ad }, { mInter = null }))
        ad.loadAd()
    }

    fun showInter(activity: Activity, callback: () -> Unit) {
        val ad = mInter
        if (ad != null) {
            // Showing replaces the load listener, so dismissal or a show error now reaches this
            // handler instead.
            ad.setAdListener(listener({}) {
                // Cleared before the callback, so an isInterLoaded check inside the callback sees
                // no ad.
                mInter = null
                callback()
                loadInter(activity)
            })
            ad.show()
        } else {
            // With no ad ready, the caller proceeds at once and a load is started for next time.
            callback()
            loadInter(activity)
        }
    }

    /** A failed load moves on to the next slot through FanBannerAdListener. */
    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("FAN BANNER: load")
        // A banner slot 50 density-independent pixels high.
        val adView = AdView(activity, AdsUtils.FAN_BANNER, AdSize.BANNER_HEIGHT_50)
        adView.setAdListener(FanBannerAdListener(activity, view, adView))
        adView.loadAd()
    }
}
