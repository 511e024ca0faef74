package net.dalrevio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import net.dalrevio.activity.App

/**
 * AdMob app-open ad: one is loaded at construction and shown when any activity of the app starts,
 * then replaced after it closes.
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

    init {
        // Registered for the application's lifetime, so every activity start in the app reaches
        // onActivityStarted.
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        AppOpenAd.load(
            application,
            AdsUtils.ADMOB_OPEN,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // appOpenAd stays null, so activity starts show no ad.
                    App.log("ADMOB OPEN: FAILED - ${adError.message}")
                }
            }
        )
    }

    /** The loaded ad is taken when an activity starts, so it shows once; a new one loads after it closes. */
    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd ?: return
        // Cleared before showing, so another start while this ad is up cannot show it twice.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The next ad loads only after this one is dismissed.
            override fun onAdDismissedFullScreenContent() = loadAd()
        }
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
