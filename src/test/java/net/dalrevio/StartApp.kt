/*
 * Starts the app as the launcher would, with the launch intent from the package manager, against
 * the Feed server, and runs it until the main grid has drawn its images. It then prints each
 * listed wallpaper's category and id and saves a PNG of the whole window under target.
 * MainActivity is built from the intent the splash started, since Robolectric records that start
 * without running the activity. Native graphics mode is set so the drawn screenshot holds real
 * pixels.
 */
package net.dalrevio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import java.io.File
import net.dalrevio.activity.ActivitySplash
import net.dalrevio.activity.MainActivity
import net.dalrevio.adapter.AdapterWallpapers
import net.dalrevio.fragment.FragmentWallpaper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: under Robolectric (the host here) it launches ActivitySplash as the
 * launcher does, against the feed replacement, runs it until MainActivity shows, prints the
 * wallpapers of its grid and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Feed.serve()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(ActivitySplash::class.java, launch).setup().get()
            Feed.waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
                .setup().get()
            val grid = { (main.supportFragmentManager.fragments[0] as FragmentWallpaper).binding.recyclerView }
            Feed.waitFor("the latest grid") { grid().adapter != null && grid().childCount > 0 }
            // Waiting for every visible cell's drawable keeps the screenshot from catching empty
            // image views.
            Feed.waitFor("its images") {
                (0 until grid().childCount).all { grid().getChildAt(it).findViewById<ImageView>(R.id.wallpaperImage).drawable != null }
            }
            println("MainActivity shows the Latest tab:")
            (grid().adapter as AdapterWallpapers).list.forEach { println("  ${it.category_name}: ${it.id}") }
            val root: View = main.window.decorView
            // Sized to the laid-out decor view, so the PNG matches the window as drawn.
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/main-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/main-screen.png (${root.width}x${root.height})")
        } finally {
            // Stopped in finally so a failed wait does not leave the server running for later
            // tests.
            Feed.stop()
        }
    }
}
