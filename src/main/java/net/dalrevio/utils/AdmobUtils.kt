/*
 * Loads and shows Google Mobile Ads content. init builds the shared AdRequest, starts the SDK and
 * preloads an interstitial, plus a rewarded ad on Android N and newer. Each full-screen ad is held
 * in a nullable field. The show methods clear that field when the ad closes or fails, then start a
 * new load, so a later call finds a fresh ad once loading finishes. loadBanner places an adaptive
 * banner in a container. If the banner fails, it passes the container to the next banner loader in
 * AdsUtils, chosen by the slot that ADMOB occupies.
 */
package net.dalrevio.utils

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import net.dalrevio.activity.App

object AdmobUtils {

    /**
     * Used by every load call. It starts as a plain request and init replaces it, so loads that
     * run before init ignore the consent choice.
     */
    private var request: AdRequest = AdRequest.Builder().build()
    fun init(activity: Activity, isConsent: Boolean) {
        // A true isConsent selects the request carrying the npa extra; false keeps a plain
        // request.
        request = if (isConsent) {
            // Request non-personalized ads
            val extras = Bundle()
            extras.putString("npa", "1")
            AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter::class.java, extras
            ).build()
        } else AdRequest.Builder().build()
        MobileAds.initialize(activity)
        loadInter(activity)
        // On older APIs mReward stays null, so showReward falls through to its no-ad branch and
        // runs the callback at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) loadReward(activity)
    }

    /**
     * Null means no interstitial is ready; it is cleared after each dismissal or failed show, so one
     * loaded ad is shown at most once.
     */
    var mInter: InterstitialAd? = null
    fun isInterLoaded() = mInter != null

    /**
     * The result only updates mInter; a failed load is not retried here, and the next attempt
     * comes from showInter.
     */
    private fun loadInter(activity: Activity) {
        InterstitialAd.load(
            activity,
            AdsUtils.ADMOB_INTERSTITIAL,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInter = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInter = null
                }
            }
        )
    }

    /**
     * The callback always runs exactly once: after dismissal or a failed show when an ad exists,
     * or immediately when none is loaded, followed by a reload.
     */
    fun showInter(activity: Activity, callback: () -> Unit) {
        if (mInter != null) {
            // The handler is set before show, so both dismissal and a failed show go through one
            // path that clears the field, resumes the caller and reloads.
            mInter!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mInter = null
                    callback()
                    loadInter(activity)
                }

                // A failed show is treated as a dismissal, so the caller still continues and a new
                // load starts.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                    onAdDismissedFullScreenContent()
            }
            mInter!!.show(activity)
        } else {
            callback()
            loadInter(activity)
        }
    }

    var mReward: RewardedAd? = null
    fun isRewardLoaded() = mReward != null

    private fun loadReward(activity: Activity) {
        RewardedAd.load(
            activity,
            AdsUtils.ADMOB_REWARD,
            request,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    mReward = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mReward = null
                }
            }
        )
    }

    /**
     * With an ad, callback runs only if the user earned the reward before closing; with no ad, or
     * one that fails to show, it runs immediately, so callers are never blocked.
     */
    fun showReward(activity: Activity, callback: () -> Unit) {
        if (mReward != null) {
            // The earned-reward listener sets this local flag, and the dismissal handler reads it
            // to decide whether to grant the callback.
            var rewardSuccess = false
            mReward?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mReward = null
                    if (rewardSuccess) {
                        callback()
                    }
                    loadReward(activity)
                }

                // Unlike dismissal, a failed show still runs callback, so the user is not blocked
                // when the ad cannot display.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mReward = null
                    callback()
                    loadReward(activity)
                }
            }
            mReward?.let {
                it.show(activity) {
                    rewardSuccess = true
                }
            }
        } else {
            App.log("ADMOB showREWARD: mReward == null")
            callback()
            loadReward(activity)
        }
    }

    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("ADMOB BANNER: load")
        // A new AdView is built on every call. It is only attached once it has loaded, so a failed
        // load leaves the container's current content in place.
        val admobBanner = AdView(activity).apply {
            adUnitId = AdsUtils.ADMOB_BANNER
            setAdSize(adSize(activity, view))
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    App.log("ADMOB BANNER: LOADED")
                    // The container is emptied first, so it holds only this banner even after
                    // repeated loads.
                    view.removeAllViews()
                    view.addView(this@apply, 0)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    App.log("ADMOB BANNER: FAILED - ${adError.message}")
                    // Fallback chain: if ADMOB is in the first slot, the second loader is tried;
                    // if it is in the second slot, the third is tried; in any other slot, nothing
                    // more is loaded.
                    if ("ADMOB" == AdsUtils.ADS_1) {
                        AdsUtils.loadBannerSecond(activity, view)
                    } else if ("ADMOB" == AdsUtils.ADS_2) {
                        AdsUtils.loadBannerThird(activity, view)
                    }
                }

                override fun onAdOpened() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
            }
        }
        admobBanner.loadAd(request)
    }

    /**
     * The banner width in dp is the container width in pixels divided by the display density. If
     * the container has not been laid out yet and reports width 0, the full display width is used
     * instead. Example: 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
     */
    private fun adSize(activity: Activity, view: ViewGroup): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = view.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
