/*
 * Supplies a ViewPager with one inflated page per wallpaper, using the page's root view itself as
 * the pager's key object. Pages are built on demand in instantiateItem and removed again in
 * destroyItem.
 */
package net.dalrevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import net.dalrevio.databinding.ItemWallpaperBinding
import net.dalrevio.model.ModelWallpaper

/** One pager page per wallpaper, its image loaded from the wallpaper's id. */
class AdapterDetails(
    private val context: Context,
    private val list: ArrayList<ModelWallpaper>
) : PagerAdapter() {

    override fun getCount() = list.size

    /**
     * The key is the page root returned by instantiateItem, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemWallpaperBinding.inflate(LayoutInflater.from(context), container, false)
        // The id is passed as the image source and decoded as a still bitmap.
        Glide.with(context).asBitmap().load(list[position].id).into(binding.wallpaperImage)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root that instantiateItem returned, so this cast holds.
        container.removeView(`object` as View)
    }
}
