/*
 * Hosts the three tab fragments in one container, switched from the bottom navigation, and loads
 * the banner once the consent request answers. Each fragment object is made once with the activity
 * and reused on every switch. show is the only path into the container: it detaches the current
 * occupant, then attaches or adds the chosen fragment.
 */
package net.dalrevio.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.dalrevio.R
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivityMainBinding
import net.dalrevio.fragment.FragmentBanner
import net.dalrevio.fragment.FragmentFavourite
import net.dalrevio.fragment.FragmentWallpaper
import net.dalrevio.utils.AdsConsent
import net.dalrevio.utils.AdsUtils

/** The main screen: Latest, Categories and Favourite tabs over one container, and the banner. */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val latest = FragmentWallpaper()
    private val categories = FragmentBanner()
    private val favourite = FragmentFavourite()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_categories -> show(categories)
                R.id.menu_favourite -> show(favourite)
                else -> show(latest)
            }
            // Returning true lets the navigation mark the tapped item as selected.
            true
        }
        // Setting the listener selects nothing, so the Latest tab is put in here.
        show(latest)

        AdsConsent.request(this) {
            AdsUtils.init(this, it)
            AdsUtils.loadBanner(this, binding.adsView)
        }
    }

    /** Detaches the shown tab rather than removing it, so a late feed reply still has its context. */
    private fun show(fragment: Fragment) {
        // Tapping the tab already shown does nothing; a detached fragment is not counted as added,
        // so it goes on to be attached again.
        if (fragment.isAdded) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(R.id.container)?.let { transaction.detach(it) }
        if (fragment.isDetached) transaction.attach(fragment) else transaction.add(R.id.container, fragment)
        // commitNow applies the change at once, so isAdded and isDetached are current by the next
        // tap.
        transaction.commitNow()
    }
}
