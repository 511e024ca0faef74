package net.dalrevio

import net.dalrevio.activity.ActivitySplash
import net.dalrevio.activity.MainActivity
import net.dalrevio.utils.AdsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before fun serve() = Feed.serve()
    @After fun stop() = Feed.stop()

    @Test
    fun splashReadsSettingsAndOpensMainActivity() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        Feed.waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(listOf("ADMOB", "FAN", "PANGLE"), listOf(AdsUtils.ADS_1, AdsUtils.ADS_2, AdsUtils.ADS_3))
    }
}
