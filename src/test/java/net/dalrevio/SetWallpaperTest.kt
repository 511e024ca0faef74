/*
 * Checks ActivitySetWallpaper's crop screen against an image from the Feed server, with
 * WallpaperManager's setBitmap handled by the Wallpapers shadow, which records each bitmap per
 * screen flag. open starts the activity and waits until the crop view can produce a cropped
 * bitmap, which every later step relies on. One test walks the three set options and checks which
 * screens changed; the other checks that rotate, flip and the ratio toggle each alter the crop.
 */
package net.dalrevio

import android.app.AlertDialog
import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import net.dalrevio.activity.ActivitySetWallpaper
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Robolectric 4.18.1's WallpaperManager shadow names an SDK 36 class and can't load on SDK 35. */
@Implements(WallpaperManager::class)
class Wallpapers {
    /**
     * Keyed by FLAG_SYSTEM or FLAG_LOCK; a later set on a screen overwrites the earlier bitmap.
     */
    val set = mutableMapOf<Int, Bitmap>()

    /**
     * Stores the bitmap under each flag present in which and returns how many matched: FLAG_SYSTEM
     * or FLAG_LOCK alone gives 1, both together give 2.
     */
    @Implementation
    fun setBitmap(b: Bitmap, hint: Rect?, backup: Boolean, which: Int) =
        listOf(FLAG_SYSTEM, FLAG_LOCK).filter { which and it != 0 }.onEach { set[it] = b }.size
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Wallpapers::class])
class SetWallpaperTest {
    @Before fun serve() = Feed.serve()
    @After fun stop() = Feed.stop()

    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(ActivitySetWallpaper::class.java,
        Intent(app, ActivitySetWallpaper::class.java).putExtra("image", "https://api.example/images/w1.png")
    ).setup().get().also { a -> Feed.waitFor("the image") { a.binding.CropImageView.croppedImage != null } }

    // Within a pixel of the screen's width:height, whichever side the crop rounded.
    private fun assertScreenShaped(b: Bitmap) = app.resources.displayMetrics.run {
        // Compares cross products, width times screen height against height times screen width,
        // with a tolerance of the longer screen side, which allows one pixel of rounding either
        // way. On 1080x1920 a 540x959 crop gives 1036800 against 1035720, a gap of 1080, within
        // 1920.
        assertEquals(b.width * heightPixels.toDouble(), b.height * widthPixels.toDouble(), maxOf(widthPixels, heightPixels).toDouble())
    }

    @Test
    fun eachOptionSetsAScreenShapedCropOnItsScreens() {
        val set = Shadow.extract<Wallpapers>(WallpaperManager.getInstance(app)).set
        val screens = listOf(FLAG_SYSTEM, FLAG_LOCK)
        for ((option, flags) in listOf(R.id.menu_set_lock_screen to listOf(FLAG_LOCK),
                R.id.menu_set_home_screen to listOf(FLAG_SYSTEM), R.id.menu_set_both to screens)) {
            // Taken before each option so the check can tell a screen left alone (the same object)
            // from one that was set (a new object).
            val before = screens.map { set[it] }
            open().binding.buttonSet.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(option).performClick()
            for ((i, screen) in screens.withIndex()) {
                // assertSame means an untouched screen must not be rewritten at all, not even with
                // an equal bitmap.
                if (screen !in flags) assertSame(before[i], set[screen])
                else assertScreenShaped(set[screen]!!.also { assertNotSame(before[i], it) })
            }
        }
    }

    @Test
    fun rotateFlipAndRatioToggleChangeTheCrop() {
        val a = open()
        val crop = a.binding.CropImageView
        val image = { (crop.drawable as BitmapDrawable).bitmap }
        val width = crop.croppedImage.width
        a.binding.buttonRotateRight.performClick()
        // After a quarter turn the crop's height must equal its old width.
        assertEquals(width, crop.croppedImage.height)

        // The default (legacy) graphics keep no pixels through a matrix: read the matrix instead.
        a.binding.buttonFlipHorizontal.performClick()
        // Maps the point (1, 2) through the matrix the flipped bitmap was created from; a
        // horizontal flip negates x and keeps y.
        val corner = floatArrayOf(1f, 2f).also { shadowOf(image()).createdFromMatrix.mapPoints(it) }
        assertArrayEquals(floatArrayOf(-1f, 2f), corner, 0f)

        a.binding.buttonAspectRatio.performClick()
        assertEquals(a.getString(R.string.ratio_unlocked), ShadowToast.getTextOfLatestToast())
        // With the ratio unlocked the crop must cover the whole image, so its size equals the
        // bitmap's.
        assertEquals(listOf(image().width, image().height), crop.croppedImage.let { listOf(it.width, it.height) })
        a.binding.buttonAspectRatio.performClick()
        assertEquals(a.getString(R.string.ratio_locked), ShadowToast.getTextOfLatestToast())
        // Locking again must bring the crop back to the screen's shape.
        assertScreenShaped(crop.croppedImage)
    }
}
