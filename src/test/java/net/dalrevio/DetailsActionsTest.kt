/*
 * Checks the two file actions of ActivityDetails against the Feed server started before each test.
 * Downloading must write the served image into the app's external Pictures directory, and sharing
 * must start a chooser whose send intent points at a PNG in that directory through the app's
 * FileProvider. Each test opens the screen with a one-item list whose id is the image URL.
 */
package net.dalrevio

import android.content.Intent
import android.net.Uri
import android.os.Environment.DIRECTORY_PICTURES
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import net.dalrevio.activity.ActivityDetails
import net.dalrevio.model.ModelWallpaper
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsActionsTest {
    @Before fun serve() = Feed.serve()
    @After fun stop() = Feed.stop()

    private val url = "https://api.example/images/w1.png"

    private fun details() = Robolectric.buildActivity(ActivityDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), ActivityDetails::class.java)
            .putParcelableArrayListExtra("details", arrayListOf(ModelWallpaper(url, "x"))).putExtra("id", url)
    ).setup().get()

    @Test
    fun downloadSavesTheImageToPictures() {
        val a = details()
        a.binding.buttonDownload.performClick()
        // Advances the main looper's clock by 500 ms so posted or delayed work from the click can
        // run before the polling starts.
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        Feed.waitFor("the download's toast") { ShadowToast.getTextOfLatestToast() != null }
        val saved = File(a.getExternalFilesDir(DIRECTORY_PICTURES), "w1.png")
        // Equal bytes show the image is saved unchanged, under the last path segment of its URL.
        assertArrayEquals(Feed.data.resolve("images/w1.png").toFile().readBytes(), saved.readBytes())
    }

    @Test
    fun shareOffersThePngThroughTheFileProvider() {
        val a = details()
        a.binding.buttonShare.performClick()
        Feed.waitFor("the chooser") {
            // Each poll moves the looper on by 100 ms, so time-based steps of the share keep
            // running while the test waits.
            ShadowLooper.idleMainLooper(100, MILLISECONDS)
            shadowOf(a).peekNextStartedActivity() != null
        }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://${a.packageName}.fileprovider", "${uri.scheme}://${uri.authority}")
        val name = uri.lastPathSegment!!
        // The file name is the assertion message, so a failure shows which URI was shared.
        assertTrue(name, name.endsWith(".png") && File(a.getExternalFilesDir(DIRECTORY_PICTURES), name).isFile)
    }
}
