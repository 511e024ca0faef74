/*
 * Handles events for a Facebook Audience Network banner: it puts the banner into the given
 * container once loaded and, on error, asks AdsUtils for the banner from the slot after FAN's.
 */
package net.dalrevio.utils

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import net.dalrevio.activity.App

class FanBannerAdListener(
    private val activity: Activity,
    private val view: ViewGroup,
    private val adView: AdView
) : AdListener {

    override fun onError(ad: Ad, error: AdError?) {
        App.log("FAN BANNER: FAILED - ${error?.errorMessage}")
        // Fall through to the next banner provider in the chain
        when ("FAN") {
            // The constant is the subject and the slot values are the branches, so the first slot
            // equal to "FAN" decides; if FAN is only the third slot, nothing more is loaded.
            AdsUtils.ADS_1 -> AdsUtils.loadBannerSecond(activity, view)
            AdsUtils.ADS_2 -> AdsUtils.loadBannerThird(activity, view)
        }
    }

    override fun onAdLoaded(ad: Ad) {
        App.log("FAN BANNER: Loaded")
        // Clears the container first, so only the new banner remains in it.
        view.removeAllViews()
        view.addView(adView, 0)
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
