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
 * then cleared and replaced after it closes.
 */
class PangleOpenAds(application: Application) : Application.ActivityLifecycleCallbacks {

    var appOpenAd: PAGAppOpenAd? = null
    private var isLoading = false
    private var isShowing = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        PAGAppOpenAd.loadAd(
            AdsUtils.PANGLE_OPEN,
            PAGAppOpenRequest(),
            object : PAGAppOpenAdLoadListener {
                override fun onAdLoaded(ad: PAGAppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                }

                override fun onError(code: Int, message: String) {
                    App.log("PANGLE OPEN: FAILED - $message")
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
        ad.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
            override fun onAdShowed() {}
            override fun onAdClicked() {}
            override fun onAdDismissed() {
                appOpenAd = null
                isShowing = false
                loadAd()
            }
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
