/*
 * Routes ad requests to up to three providers, whose names are held in ADS_1, ADS_2 and ADS_3 and
 * tried in that order. init must run first: it records the slots in adsList, picks the
 * interstitial interval and starts each named provider's helper, then starts an app-open ad from
 * Admob or, failing that, Pangle. The show methods walk the slots as a fallback chain, moving on
 * when the current provider has nothing loaded, so the caller's callback is either handed to a
 * provider or invoked at once when the chain ends. Banner loading starts at one slot and leaves
 * moving to the next slot to the provider's listener.
 */
package net.dalrevio.utils

import android.app.Activity
import android.view.ViewGroup
import net.dalrevio.activity.App

object AdsUtils {

    /**
     * Slot values are compared against "ADMOB", "PANGLE" and "FAN"; any other value matches no
     * branch, and that slot is passed over.
     */
    var ADS_1 = ""
    var ADS_2 = ""
    var ADS_3 = ""
    /**
     * Filled by init from the three slots and read only to pick the app-open provider; each
     * further init call appends three more entries.
     */
    val adsList = ArrayList<String>()
    /**
     * Per-provider ad unit IDs; none of them is read within this object.
     */
    var ADMOB_BANNER = ""
    var ADMOB_INTERSTITIAL = ""
    var ADMOB_OPEN = ""
    var ADMOB_REWARD = ""
    var FAN_BANNER = ""
    var FAN_INTERSTITIAL = ""
    var FAN_REWARD = ""
    var PANGLE_APP_ID = ""
    var PANGLE_BANNER = ""
    var PANGLE_INTERSTITIAL = ""
    var PANGLE_OPEN = ""
    var PANGLE_REWARD = ""

    /**
     * Inclusive bounds of the interstitial interval; with 3 and 6, init picks one of 3, 4, 5 or 6.
     */
    var INTERSTITIAL_RANDOM_START = 3
    var INTERSTITIAL_RANDOM_END = 6
    /**
     * Divisor in showInterstitialWithCount, so it must never be zero.
     */
    var random = 1
    /**
     * Starts at 1 and is incremented before the check, so the first counted call sees 2.
     */
    private var tapCount = 1

    fun init(activity: Activity, isConsent: Boolean) {
        adsList.add(ADS_1)
        adsList.add(ADS_2)
        adsList.add(ADS_3)
        // Picked once per init; a start greater than the end gives an empty range, and random()
        // throws on it.
        random = (INTERSTITIAL_RANDOM_START..INTERSTITIAL_RANDOM_END).random()

        // Each slot is started separately, so a provider named in two slots has its init called
        // twice.
        initAds(activity, ADS_1, isConsent)
        initAds(activity, ADS_2, isConsent)
        initAds(activity, ADS_3, isConsent)

        // Admob takes priority for the app-open ad; Pangle is used only when no slot names Admob,
        // and with neither, no app-open ad is started.
        if (adsList.contains("ADMOB")) {
            App.log("ads app open: contains admob")
            BeeOpenAds(App.instance, isConsent)
        } else {
            App.log("ads app open: not contains admob")
            if (adsList.contains("PANGLE")) {
                App.log("ads app open: contains pangle")
                PangleOpenAds(App.instance)
            }
        }
    }

    private fun initAds(
            activity: Activity,
            adsProvider: String,
            isConsent: Boolean,
    ) {
        // Unlike the other two, FAN's init takes no consent flag; unknown names start nothing.
        when (adsProvider) {
            "ADMOB" -> {
                AdmobUtils.init(activity, isConsent)
            }

            "PANGLE" -> {
                PangleUtils.init(activity, isConsent)
            }

            "FAN" -> {
                FanUtils.init(activity)
            }
        }
    }

    /**
     * Checks only Admob and Pangle, whatever the slots name, so FAN never counts as a loaded
     * reward.
     */
    fun isRewardLoaded(): Boolean {
        return AdmobUtils.isRewardLoaded() || PangleUtils.isRewardLoaded()
    }

    fun showReward(activity: Activity, callback: () -> Unit) {
        // Only the first slot is tried here; a FAN or unknown first slot goes straight to the
        // second-slot logic.
        when (ADS_1) {
            "ADMOB" -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else {
                    showRewardSecond(activity, callback)
                }
            }

            "PANGLE" -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else {
                    showRewardSecond(activity, callback)
                }
            }

            else -> {
                showRewardSecond(activity, callback)
            }
        }
    }

    // Falls back to an interstitial when no reward ad is ready
    private fun showRewardSecond(activity: Activity, callback: () -> Unit) {
        // Pangle's reward is tried even when the second slot names Admob or something unknown. The
        // third slot is never used for rewards. Example: ADS_1=FAN, ADS_2=ADMOB, with no reward
        // loaded anywhere, the chain ends in showInterstitial, which starts again from slot 1.
        when (ADS_2) {
            "ADMOB" -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else {
                    if (PangleUtils.isRewardLoaded()) {
                        PangleUtils.showReward(activity, callback)
                    } else {
                        showInterstitial(activity, callback)
                    }
                }
            }

            "PANGLE" -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else {
                    showInterstitial(activity, callback)
                }
            }

            else -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else {
                    showInterstitial(activity, callback)
                }
            }
        }
    }

    // Shows an interstitial only when the tap count is a multiple of `random`
    fun showInterstitialWithCount(activity: Activity, callback: () -> Unit) {
        // Example with random = 4: tapCount goes 2, 3, 4 over three calls, so the third call shows
        // an interstitial and the first two invoke the callback at once.
        tapCount++
        if (tapCount % random == 0) {
            showInterstitial(activity, callback)
            tapCount = 0
            random = 1
        } else {
            callback.invoke()
        }
    }

    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        // Each provider's loaded check gates its show, and a miss tries the next slot, so there
        // are at most three attempts before the callback runs directly.
        when (ADS_1) {
            "ADMOB" -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInter(activity, callback)
                } else {
                    showInterSecond(activity, callback)
                }
            }

            "FAN" -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInter(activity, callback)
                } else {
                    showInterSecond(activity, callback)
                }
            }

            "PANGLE" -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInter(activity, callback)
                } else {
                    showInterSecond(activity, callback)
                }
            }

            else -> {
                showInterSecond(activity, callback)
            }
        }
    }

    private fun showInterSecond(activity: Activity, callback: () -> Unit) {
        when (ADS_2) {
            "ADMOB" -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInter(activity, callback)
                } else {
                    showInterThird(activity, callback)
                }
            }

            "FAN" -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInter(activity, callback)
                } else {
                    showInterThird(activity, callback)
                }
            }

            "PANGLE" -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInter(activity, callback)
                } else {
                    showInterThird(activity, callback)
                }
            }

            else -> {
                showInterThird(activity, callback)
            }
        }
    }

    private fun showInterThird(activity: Activity, callback: () -> Unit) {
        // Last link in the chain: a miss here invokes the callback itself, so the caller's flow
        // still continues.
        when (ADS_3) {
            "ADMOB" -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInter(activity, callback)
                } else {
                    callback.invoke()
                }
            }

            "FAN" -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInter(activity, callback)
                } else {
                    callback.invoke()
                }
            }

            "PANGLE" -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInter(activity, callback)
                } else {
                    callback.invoke()
                }
            }

            else -> {
                callback.invoke()
            }
        }
    }


    /**
     * Uses only the first slot; moving on to loadBannerSecond or loadBannerThird is left to the
     * provider's listener, as FanBannerAdListener does on error.
     */
    fun loadBanner(activity: Activity, view: ViewGroup) {
        when (ADS_1) {
            "ADMOB" -> {
                AdmobUtils.loadBanner(activity, view)
            }

            "FAN" -> {
                FanUtils.loadBanner(activity, view)
            }

            "PANGLE" -> {
                PangleUtils.loadBanner(activity, view)
            }
        }
    }

    /**
     * Same provider mapping as loadBanner, but chosen by the second slot; called when the first
     * slot's banner fails.
     */
    fun loadBannerSecond(activity: Activity, view: ViewGroup) {
        when (ADS_2) {
            "ADMOB" -> {
                AdmobUtils.loadBanner(activity, view)
            }

            "FAN" -> {
                FanUtils.loadBanner(activity, view)
            }

            "PANGLE" -> {
                PangleUtils.loadBanner(activity, view)
            }
        }
    }

    fun loadBannerThird(activity: Activity, view: ViewGroup) {
        when (ADS_3) {
            "ADMOB" -> {
                AdmobUtils.loadBanner(activity, view)
            }

            "FAN" -> {
                FanUtils.loadBanner(activity, view)
            }

            "PANGLE" -> {
                PangleUtils.loadBanner(activity, view)
            }
        }
    }

}
