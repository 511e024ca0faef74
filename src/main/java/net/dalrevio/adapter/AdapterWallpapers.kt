/*
 * Binds the wallpaper grid. Each row loads a small preview of its image first, then the full
 * image. A tap runs the counted interstitial and, in its callback, opens ActivityDetails with the
 * whole list and the tapped id. The list sent in the intent is the constructor's list, not the
 * adapter's internal copy.
 */
package net.dalrevio.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.dalrevio.activity.ActivityDetails
import net.dalrevio.base.BaseRVAdapter
import net.dalrevio.base.BaseViewHolder
import net.dalrevio.databinding.ItemWallpaperBinding
import net.dalrevio.model.ModelWallpaper
import net.dalrevio.utils.AdsUtils

/** The latest grid: a tap goes through the counted interstitial, then opens the details pager. */
class AdapterWallpapers(
    private val context: Context,
    val list: ArrayList<ModelWallpaper>
) : BaseRVAdapter<ModelWallpaper, ItemWallpaperBinding>() {

    init {
        setupData(list)
    }

    override fun viewHolder(parent: ViewGroup): BaseViewHolder<ItemWallpaperBinding> {
        return BaseViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(binding: ItemWallpaperBinding, item: ModelWallpaper, position: Int) {
        with(binding) {
            // thumbnail(0.2f) first shows a copy at a fifth of the target size, so a
            // 1000-pixel-wide slot gets a 200-pixel preview. DiskCacheStrategy.ALL keeps both the
            // original and the resized image on disk.
            Glide
                .with(context)
                .asBitmap()
                .load(item.id)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(wallpaperImage)

            root.setOnClickListener {
                // The context must be an Activity, or the cast throws on the first tap.
                AdsUtils.showInterstitialWithCount(context as Activity) {
                    val i = Intent(context, ActivityDetails::class.java)
                    // The full list goes with the tapped item's id, so the details screen receives
                    // every wallpaper as well as the one chosen.
                    i.putParcelableArrayListExtra("details", list)
                    i.putExtra("id", item.id)
                    context.startActivity(i)
                }
            }
        }
    }
}
