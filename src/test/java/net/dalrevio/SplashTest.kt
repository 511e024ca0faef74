/*
 * Runs ActivitySplash against the Feed server and checks its ways out: the normal start that reads
 * the ad slot order and opens MainActivity, the no-network dialog whose Reconnect retries, and the
 * update dialog built from notif.json. opened polls the looper until the splash has started an
 * activity and then takes that intent, so each call consumes one started activity. The update test
 * serves a temporary copy of the data so it can rewrite notif.json between launches.
 */
package net.dalrevio

import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.io.File
import net.dalrevio.activity.ActivitySplash
import net.dalrevio.activity.MainActivity
import net.dalrevio.utils.AdsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule val tmp = TemporaryFolder()
    @Before fun serve() = Feed.serve()
    @After fun stop() = Feed.stop()

    @Test
    fun splashReadsSettingsAndOpensMainActivity() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        Feed.waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The slot order as the served settings give it, written into AdsUtils before MainActivity
        // opens.
        assertEquals(listOf("ADMOB", "FAN", "PANGLE"), listOf(AdsUtils.ADS_1, AdsUtils.ADS_2, AdsUtils.ADS_3))
    }

    private fun splash() = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()

    private fun opened(splash: ActivitySplash): Intent {
        Feed.waitFor("an activity") { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashWithoutNetworkAsksToReconnectOrExit() {
        val manager = getApplication().getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored before Reconnect is pressed.
        val info = manager.activeNetworkInfo
        val net = shadowOf(manager)
        // With no active network the splash shows the reconnect dialog at once, during setup.
        net.setActiveNetworkInfo(null)
        val splash = splash()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Exit", dialog.getButton(BUTTON_NEUTRAL).text)
        net.setActiveNetworkInfo(info)
        dialog.getButton(BUTTON_POSITIVE).apply { assertEquals("Reconnect", text) }.performClick()
        assertEquals(MainActivity::class.java.name, opened(splash).component!!.className)
    }

    @Test
    fun newerVersionAsksForUpdateThatOnlyTypeZeroCanSkip() {
        val dir = tmp.newFolder()
        Feed.data.toFile().copyRecursively(dir, true)
        Feed.serve(dir.toPath())
        fun update(type: Int): Pair<ActivityController<ActivitySplash>, AlertDialog> {
            // versionName 9.99 is meant to be above the app's own, so the dialog appears;
            // updateDialogType chooses forced (1) or skippable (0).
            File(dir, "notif.json").writeText("""{"checkUpdate": true, "versionName": "9.99",
                "appPackageName": "net.dalrevio.sad_girl_wallpaper", "updateDialogType": $type}""")
            // Remembered so the wait ends only on a dialog created by this launch, not one left
            // over from an earlier launch.
            val before = ShadowDialog.getLatestDialog()
            val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup()
            Feed.waitFor("update dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== before } }
            return splash to ShadowDialog.getLatestDialog() as AlertDialog
        }
        val (forced, dialog) = update(1)
        // Type 1 hides the skip button and the splash opens nothing by itself.
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).visibility)
        assertNull(shadowOf(forced.get()).peekNextStartedActivity())
        dialog.getButton(BUTTON_POSITIVE).apply { assertEquals("Update Now", text) }.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=net.dalrevio.sad_girl_wallpaper", opened(forced.get()).dataString)
        val (optional, skippable) = update(0)
        // Back from the store without updating: the dialog shows again and can still be skipped.
        skippable.getButton(BUTTON_POSITIVE).performClick()
        opened(optional.get())
        // Leaving for the store and coming back must show the same dialog again.
        optional.pause().stop().restart().start().resume()
        assertTrue(skippable.isShowing)
        skippable.getButton(BUTTON_NEUTRAL).apply { assertEquals("No, Thanks", text) }.performClick()
        assertEquals(MainActivity::class.java.name, opened(optional.get()).component!!.className)
    }
}
