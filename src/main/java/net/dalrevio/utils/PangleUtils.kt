/*
 * Wraps the Pangle SDK for the app's interstitial, rewarded and banner ads. init must run first:
 * only its success callback starts the first interstitial and rewarded loads, and each later load
 * is started from a show call, either after a dismissal or when nothing was ready. Loaded ads wait
 * in the public mInter and mReward fields, which the show methods take and the is...Loaded checks
 * read; a failed load leaves the field null. Banners are not kept: each load puts its view
 * straight into the given container, and a failure hands the container to the next provider slot
 * in AdsUtils.
 */
package net.dalrevio.utils

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import net.dalrevio.activity.App

object PangleUtils {

    fun init(activity: Activity, isConsent: Boolean) {
        val config = PAGConfig.Builder().appId(AdsUtils.PANGLE_APP_ID)
        // As in AdmobUtils, a user who went through the consent form gets non-personalised ads.
        if (isConsent) config.setGDPRConsent(0)
        PAGSdk.init(activity, config.build(), object : PAGSdk.PAGInitCallback {
            // Pangle loads only after its SDK is ready, so the first ads are requested here.
            override fun success() {
                loadInter()
                loadReward()
            }

            override fun fail(code: Int, message: String) {
                App.log("PANGLE INIT: FAILED - $code $message")
            }
        })
    }

    /** Null means no interstitial is ready; it is cleared after each dismissal. */
    var mInter: PAGInterstitialAd? = null
    /**
     * Null also covers the time while a request is still running, so false does not mean the last
     * load failed.
     */
    fun isInterLoaded() = mInter != null

    /**
     * Nothing retries here: after a failure mInter stays null until the next showInter starts
     * another load.
     */
    private fun loadInter() {
        PAGInterstitialAd.loadAd(
            AdsUtils.PANGLE_INTERSTITIAL,
            PAGInterstitialRequest(),
            object : PAGInterstitialAdLoadListener {
                override fun onAdLoaded(ad: PAGInterstitialAd) {
                    mInter = ad
                }

                override fun onError(code: Int, message: String) {
                    mInter = null
                }
            }
        )
    }

    /**
     * The callback runs after dismissal when an ad was loaded, or straight away when none was; in
     * both cases a new load follows.
     */
    fun showInter(activity: Activity, callback: () -> Unit) {
        // Read once into a local so the smart cast holds and the listener works on this ad even if
        // mInter changes meanwhile.
        val ad = mInter
        if (ad != null) {
            ad.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                override fun onAdShowed() {}
                override fun onAdClicked() {}
                override fun onAdDismissed() {
                    // Cleared before the callback, so code run by the callback, such as another
                    // showInter, sees no ad and cannot show this dismissed one again.
                    mInter = null
                    callback()
                    loadInter()
                }
            })
            ad.show(activity)
        } else {
            callback()
            loadInter()
        }
    }

    /**
     * Same rules as mInter: null means nothing is ready, and it is cleared after each dismissal
     * and each failed load.
     */
    var mReward: PAGRewardedAd? = null
    fun isRewardLoaded() = mReward != null

    private fun loadReward() {
        PAGRewardedAd.loadAd(
            AdsUtils.PANGLE_REWARD,
            PAGRewardedRequest(),
            object : PAGRewardedAdLoadListener {
                override fun onAdLoaded(ad: PAGRewardedAd) {
                    mReward = ad
                }

                override fun onError(code: Int, message: String) {
                    mReward = null
                }
            }
        )
    }

    /**
     * Here the callback stands for a granted reward: with an ad loaded it runs on dismissal only
     * if onUserEarnedReward fired first, so a user who closes early gets no callback; with no ad
     * it runs at once.
     */
    fun showReward(activity: Activity, callback: () -> Unit) {
        val ad = mReward
        if (ad != null) {
            // A new flag for each show, captured by this listener, so a reward from an earlier ad
            // cannot carry over.
            var rewardSuccess = false
            ad.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
                override fun onAdShowed() {}
                override fun onAdClicked() {}
                override fun onUserEarnedReward(item: PAGRewardItem) {
                    rewardSuccess = true
                }

                override fun onUserEarnedRewardFail(code: Int, message: String) {}
                override fun onAdDismissed() {
                    mReward = null
                    if (rewardSuccess) {
                        callback()
                    }
                    // Reloads whether or not the reward was earned.
                    loadReward()
                }
            })
            ad.show(activity)
        } else {
            App.log("PANGLE showREWARD: mReward == null")
            callback()
            loadReward()
        }
    }

    /**
     * Each call asks for a 320x50 banner and, on success, empties view before adding it, so
     * repeated loads replace the banner instead of stacking.
     */
    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("PANGLE BANNER: load")
        PAGBannerAd.loadAd(
            AdsUtils.PANGLE_BANNER,
            PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50),
            object : PAGBannerAdLoadListener {
                override fun onAdLoaded(ad: PAGBannerAd) {
                    App.log("PANGLE BANNER: LOADED")
                    view.removeAllViews()
                    view.addView(ad.bannerView, 0)
                }

                override fun onError(code: Int, message: String) {
                    App.log("PANGLE BANNER: FAILED - $message")
                    // Failures follow the slot order: Pangle in slot one hands over to slot two,
                    // in slot two to slot three, and in slot three or no slot the chain ends with
                    // the container left as it was. With slots PANGLE,FAN,ADMOB a failure here
                    // calls loadBannerSecond.
                    if ("PANGLE" == AdsUtils.ADS_1) {
                        AdsUtils.loadBannerSecond(activity, view)
                    } else if ("PANGLE" == AdsUtils.ADS_2) {
                        AdsUtils.loadBannerThird(activity, view)
                    }
                }
            }
        )
    }
}
