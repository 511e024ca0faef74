package net.dalrevio

import android.os.Looper
import feed.FeedServer
import java.nio.file.Path
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf

/** Test helpers: serve a data set from the feed replacement, and run the main looper until a condition holds. */
object Feed {
    /**
     * Set by the build. If the property is missing, initialising this object throws.
     */
    val data: Path = Paths.get(System.getProperty("feed.data"))

    fun serve(dir: Path = data) =
        FeedServer.start(dir, Paths.get(System.getProperty("feed.keystore")), "changeit")

    fun stop() = FeedServer.stop()

    fun waitFor(what: String, condition: () -> Boolean) {
        // The 15 s limit turns a missing event into a failure naming what was awaited, instead of
        // a hang.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping lets background threads, such as network replies, make progress between
            // looper runs.
            Thread.sleep(20)
        }
    }
}
