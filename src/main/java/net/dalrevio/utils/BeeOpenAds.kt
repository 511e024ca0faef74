package net.dalrevio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import net.dalrevio.activity.App

/**
 * AdMob app-open ad: one is loaded at construction and shown when any activity of the app starts,
 * then cleared and replaced after it closes.
 */
class BeeOpenAds(private val application: Application, isConsent: Boolean) :
    Application.ActivityLifecycleCallbacks {

    // Same request as AdmobUtils: npa=1 through the AdMob adapter extras when isConsent is true.
    private val request: AdRequest = if (isConsent) {
        val extras = Bundle()
        extras.putString("npa", "1")
        AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
    } else AdRequest.Builder().build()

    var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(
            application,
            AdsUtils.ADMOB_OPEN,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    App.log("ADMOB OPEN: FAILED - ${adError.message}")
                    isLoading = false
                }
            }
        )
    }

    /**
     * Shows the loaded ad; while it is on screen further starts (such as the ad's own activity)
     * are ignored. With no ad, a start asks for one, so a failed load is retried later.
     */
    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            loadAd()
            return
        }
        if (isShowing) return
        isShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = closed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = closed()
        }
        ad.show(activity)
    }

    private fun closed() {
        appOpenAd = null
        isShowing = false
        loadAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
