package net.dalrevio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import net.dalrevio.activity.App

/**
 * Pangle app-open ad: one is loaded at construction and shown when any activity of the app starts,
 * then replaced after it closes.
 */
class PangleOpenAds(application: Application) : Application.ActivityLifecycleCallbacks {

    var appOpenAd: PAGAppOpenAd? = null

    init {
        // Registered before the load starts, so an ad that loads is shown at the next activity
        // start after it arrives.
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        PAGAppOpenAd.loadAd(
            AdsUtils.PANGLE_OPEN,
            PAGAppOpenRequest(),
            object : PAGAppOpenAdLoadListener {
                override fun onAdLoaded(ad: PAGAppOpenAd) {
                    appOpenAd = ad
                }

                override fun onError(code: Int, message: String) {
                    App.log("PANGLE OPEN: FAILED - $message")
                }
            }
        )
    }

    /** The loaded ad is taken when an activity starts, so it shows once; a new one loads after it closes. */
    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd ?: return
        // Cleared before show, so another activity starting while the ad is up finds nothing and
        // cannot show the same ad twice.
        appOpenAd = null
        ad.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
            override fun onAdShowed() {}
            override fun onAdClicked() {}
            // The next ad is requested only after this one closes, so at most one app-open ad is
            // held at a time.
            override fun onAdDismissed() = loadAd()
        })
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
