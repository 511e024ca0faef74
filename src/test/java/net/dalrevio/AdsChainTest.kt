package net.dalrevio

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import net.dalrevio.activity.MainActivity
import net.dalrevio.fragment.FragmentWallpaper
import net.dalrevio.utils.AdmobUtils
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.FanUtils
import net.dalrevio.utils.PangleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.facebook.ads.InterstitialAd as FanInterstitial

/** The provider chains of AdsUtils over the SDK stand-ins, which never fill. */
@RunWith(RobolectricTestRunner::class)
class AdsChainTest {
    private lateinit var act: Activity
    private val shown = mutableListOf<String>()

    @Before fun start() {
        reset()
        act = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After fun reset() {
        // All three slots empty, so no provider runs in a test unless that test sets the slots.
        slots(",,")
        AdsUtils.random = 1
        AdsUtils.INTERSTITIAL_RANDOM_START = 3
        AdsUtils.INTERSTITIAL_RANDOM_END = 6
        AdsUtils.adsList.clear()
        // tapCount is private, so it is reset by reflection to 1, the start value the counted-tap
        // test depends on.
        AdsUtils::class.java.getDeclaredField("tapCount").apply { isAccessible = true }.setInt(null, 1)
        AdmobUtils.mInter = null; AdmobUtils.mReward = null; FanUtils.mInter = null
        PangleUtils.mInter = null; PangleUtils.mReward = null
    }

    /**
     * "a,b,c" splits into three entries, keeping empty ones. The list is returned so tests can
     * compare it with logged order.
     */
    private fun slots(slots: String) = slots.split(",").also {
        AdsUtils.ADS_1 = it[0]; AdsUtils.ADS_2 = it[1]; AdsUtils.ADS_3 = it[2]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun bannerLoads() =
        ShadowLog.getLogsForTag("dalrevio : ").map { it.msg.trim() }.filter { it.endsWith("BANNER: load") }

    /**
     * With slots [s] and interstitials loaded for [loaded] (shows recorded), [show] must show
     * [want]'s ad (none if "") and call back once: after its dismissal, or at once without one.
     */
    private fun expect(s: String, loaded: String, want: String, show: (() -> Unit) -> Unit) {
        val l = loaded.split(",")
        slots(s)
        shown.clear()
        // Each subclass records its show before calling the SDK's own, so shown lists the ads in
        // the order they were shown.
        AdmobUtils.mInter = if ("ADMOB" !in l) null else object : InterstitialAd() {
            override fun show(a: Activity) { shown += "ADMOB"; super.show(a) }
        }
        FanUtils.mInter = if ("FAN" !in l) null else object : FanInterstitial(act, "") {
            override fun show(): Boolean { shown += "FAN"; return super.show() }
        }
        PangleUtils.mInter = if ("PANGLE" !in l) null else object : PAGInterstitialAd() {
            override fun show(a: Activity) { shown += "PANGLE"; super.show(a) }
        }
        var calls = 0
        show { calls++ }
        val row = "slots $s, loaded $loaded"
        // Without an ad the callback must already have run. With one it waits for the dismissal,
        // which arrives only once the main looper runs.
        assertEquals(row, if (want == "") 1 else 0, calls)
        idle()
        assertEquals(row, 1, calls)
        // listOf("") - "" is empty, so want "" expects no show at all.
        assertEquals(row, listOf(want) - "", shown)
    }

    /** Rule 1: the first slot whose provider has an ad shows it; unknown values are skipped. */
    @Test fun interstitialChainCallsBackOnce() {
        // Row 1: lowercase "admob" matches no provider, so a loaded AdMob ad is not shown. Last
        // row: FAN in slot 1 wins over AdMob in slot 2.
        for ((s, loaded, want) in listOf(
            listOf(",admob,X", "ADMOB", ""),
            listOf("FAN,PANGLE,ADMOB", "", ""),
            listOf("FAN,PANGLE,ADMOB", "ADMOB", "ADMOB"),
            listOf("ADMOB,,FAN", "FAN", "FAN"),
            listOf("X,PANGLE,FAN", "PANGLE", "PANGLE"),
            listOf("FAN,ADMOB,PANGLE", "FAN,ADMOB", "FAN"),
        )) expect(s, loaded, want) { AdsUtils.showInterstitial(act, it) }
    }

    /** Rule 1b: an AdMob ad that cannot show (its activity finished) still calls back once and is dropped. */
    @Test fun adThatFailsToShowCallsBackAndIsDropped() {
        // A finished activity makes the AdMob show fail. This covers the failure path of both the
        // interstitial and the reward.
        act.finish()
        expect("ADMOB,,", "ADMOB", "ADMOB") { AdsUtils.showInterstitial(act, it) }
        assertEquals(null, AdmobUtils.mInter)
        AdmobUtils.mReward = RewardedAd()
        var calls = 0
        AdsUtils.showReward(act) { calls++ }
        idle()
        assertEquals(1, calls)
        assertEquals(null, AdmobUtils.mReward)
    }

    /** Rule 2: tapCount starts at 1 and is raised before the check, so with random = 3 tap 2 shows. */
    @Test fun countedTapShowsInterstitial() {
        AdsUtils.random = 3
        // Tap 1 raises tapCount from 1 to 2, below random 3, so only the callback runs. Tap 2
        // reaches 3 and shows.
        for (tap in 1..2) {
            expect("ADMOB,,", "ADMOB", if (tap == 2) "ADMOB" else "") {
                AdsUtils.showInterstitialWithCount(act, it)
            }
        }
    }

    /** Rule 3: a failed banner loads the next slot's; every provider in every slot, chain ends after ADS_3. */
    @Test fun failedBannerMovesToNextSlot() {
        for (order in listOf("FAN,ADMOB,PANGLE", "ADMOB,PANGLE,FAN", "PANGLE,FAN,ADMOB")) {
            val s = slots(order)
            ShadowLog.clear()
            AdsUtils.loadBanner(act, FrameLayout(act))
            idle()
            // No banner fills here, so every slot fails in turn and each provider logs exactly one
            // load, in slot order.
            assertEquals(s.map { "$it BANNER: load" }, bannerLoads())
        }
    }

    /** Rule 4: with no reward loaded, each slot branch of showReward ends in the interstitial chain. */
    @Test fun rewardFallsBackToInterstitial() {
        // X in slot 2 is unknown. The reward branch must still reach the interstitial chain.
        for (s in listOf("ADMOB,PANGLE,", "PANGLE,ADMOB,", "FAN,X,ADMOB")) {
            expect(s, "ADMOB", "ADMOB") { AdsUtils.showReward(act, it) }
        }
    }

    /** Rule 5: MainActivity gets consent, then runs AdsUtils.init with the settings and the banner chain. */
    @Test fun mainActivityStartsAds() {
        val s = slots("ADMOB,FAN,PANGLE")
        // Equal bounds pin the random draw to 5, which the assertion below checks.
        AdsUtils.INTERSTITIAL_RANDOM_START = 5
        AdsUtils.INTERSTITIAL_RANDOM_END = 5
        Feed.serve()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // init runs after consent rather than inside setup, so its result is awaited.
            Feed.waitFor("AdsUtils.init") { AdsUtils.adsList.isNotEmpty() }
            assertEquals(s, AdsUtils.adsList)
            assertEquals(5, AdsUtils.random)
            // The Latest tab reads the feed; let it answer before the feed stops.
            Feed.waitFor("the latest grid") {
                (main.supportFragmentManager.fragments[0] as FragmentWallpaper).binding.recyclerView.adapter != null
            }
            assertEquals(s.map { "$it BANNER: load" }, bannerLoads())
        } finally {
            Feed.stop()
        }
    }
}
