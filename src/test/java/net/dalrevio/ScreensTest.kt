/*
 * Drives MainActivity and ActivityDetails against the Feed server's data: the Latest tab's four
 * wallpapers, the Categories tab's three apps, the Favourites tab and the favourite button. Lists
 * arrive asynchronously, so each check first waits through grid, which polls until the
 * RecyclerView reports the expected count and has laid out child views. The favourite tests share
 * state through App.database, which the details screen writes and the Favourites tab reads on
 * return.
 */
package net.dalrevio

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dalrevio.activity.ActivityDetails
import net.dalrevio.activity.App
import net.dalrevio.activity.MainActivity
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.model.ModelWallpaper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before fun serve() = Feed.serve()
    @After fun stop() = Feed.stop()

    private val urls = (1..4).map { "https://api.example/images/w$it.png" }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The grid the shown tab puts on screen, once it shows [items] entries. */
    private fun MainActivity.grid(items: Int): RecyclerView {
        // A lambda rather than a value, because the tab's view may not exist yet or may be
        // replaced; each poll looks it up again.
        val grid = { findViewById<RecyclerView>(R.id.recyclerView) }
        // The childCount check matters too: an adapter with items but no laid-out children would
        // make getChildAt return null.
        Feed.waitFor("$items items") { grid()?.adapter?.itemCount == items && grid().childCount > 0 }
        return grid()
    }

    /**
     * Opens details on the four-URL list with urls[shown] selected and returns its favourite
     * button, the only view these tests use.
     */
    private fun details(shown: Int): ImageView {
        val intent = Intent(getApplication(), ActivityDetails::class.java)
            .putParcelableArrayListExtra("details", ArrayList(urls.map { ModelWallpaper(it, "Sad") }))
            .putExtra("id", urls[shown])
        return Robolectric.buildActivity(ActivityDetails::class.java, intent).setup().get()
            .findViewById(R.id.buttonFavourite)
    }

    @Test
    fun latestGridOpensTappedWallpaperInDetails() {
        val main = main().get()
        // Child 1 is the second wallpaper, so the started intent must carry urls[1] as id and the
        // whole list in order.
        main.grid(4).getChildAt(1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ActivityDetails::class.java.name, opened.component!!.className)
        assertEquals(urls[1], opened.getStringExtra("id"))
        assertEquals(urls, opened.getParcelableArrayListExtra("details", ModelWallpaper::class.java)!!.map { it.id })
    }

    @Test
    fun categoriesGridOpensStorePageOfTappedApp() {
        val main = main().get()
        main.findViewById<View>(R.id.menu_categories).performClick()
        val item = main.grid(3).getChildAt(1)
        assertEquals("Anime", item.findViewById<TextView>(R.id.bannerTitle).text)
        item.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpaper.two", opened.dataString)
        // Switching back must show the four Latest items again, so leaving a tab does not lose its
        // data.
        main.findViewById<View>(R.id.menu_latest).performClick()
        main.grid(4)
    }

    @Test
    fun repliesAfterLeavingMainScreenStillFillTheTabs() {
        val main = main()
        // single() also asserts that exactly one fragment is attached after each tab switch.
        val shown = { (main.get().supportFragmentManager.fragments.single() as BaseFragment<*>).binding }
        val latest = shown()
        main.get().findViewById<View>(R.id.menu_categories).performClick()
        val tabs = listOf(latest, shown()).map { it as FragmentWallpaperBinding }
        // The activity is destroyed before the replies can arrive, so the wait shows the bindings
        // still get their adapters afterwards.
        main.pause().stop().destroy()
        Feed.waitFor("both replies") { tabs.all { it.recyclerView.adapter != null } }
    }

    @Test
    fun favouritesTabShowsWallpaperFavouritedInDetailsOnReturn() {
        val main = main()
        main.get().findViewById<View>(R.id.menu_favourite).performClick()
        val empty = { main.get().findViewById<View>(R.id.noFavouriteLayout) }
        Feed.waitFor("empty state") { empty()?.visibility == View.VISIBLE }
        // The main screen is stopped while details runs, as when one activity covers another, and
        // restarted afterwards so the Favourites tab shows the change on return.
        main.pause().stop()
        details(2).performClick()
        main.restart().start().resume()
        // One favourite is now listed, and the empty-state layout must be hidden.
        main.get().grid(1)
        assertEquals(View.GONE, empty().visibility)
    }

    @Test
    fun favouriteButtonAddsThenRemovesShownWallpaper() {
        fun ImageView.icon() = shadowOf(drawable).createdFromResId
        val button = details(2)
        assertEquals(R.drawable.ic_favorite, button.icon())
        button.performClick()
        assertEquals(R.drawable.ic_favorite_fill_dark, button.icon())
        // getById throws NoSuchElementException for an absent row, so this call alone asserts the
        // save.
        App.database.getById(urls[2])
        // A new details instance shows the filled icon, so the state comes from the database and
        // not from the first button.
        val reopened = details(2)
        assertEquals(R.drawable.ic_favorite_fill_dark, reopened.icon())
        reopened.performClick()
        assertEquals(R.drawable.ic_favorite, reopened.icon())
        assertThrows(NoSuchElementException::class.java) { App.database.getById(urls[2]) }
    }
}
