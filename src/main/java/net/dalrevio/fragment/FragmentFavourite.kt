/*
 * Shows every entry held in App.database as a three-column grid of wallpaper images. The grid is
 * reloaded on each resume and on pull-to-refresh. One adapter instance is kept for the fragment's
 * lifetime, and each reload only hands it a new snapshot of the database. An empty-state layout
 * appears when that snapshot has no entries. Tapping an image opens ActivityDetails with the whole
 * current list plus the tapped item's id.
 */
package net.dalrevio.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.dalrevio.activity.ActivityDetails
import net.dalrevio.activity.App
import net.dalrevio.base.BaseFragmentRefreshed
import net.dalrevio.base.BaseRVAdapter
import net.dalrevio.base.BaseViewHolder
import net.dalrevio.databinding.FragmentFavouriteBinding
import net.dalrevio.databinding.ItemWallpaperBinding
import net.dalrevio.model.ModelWallpaper

class FragmentFavourite : BaseFragmentRefreshed<FragmentFavouriteBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupRefreshListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, rather than only once in onStarted, re-reads the database every time the
        // fragment comes back to the foreground.
        setupView()
    }

    private val adapter = Adapter()

    private fun setupView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter

        val listDB = App.database.toList()

        // The empty-state layout is switched both ways, so it disappears again once entries exist.
        binding.noFavouriteLayout.visibility = if (listDB.isEmpty()) View.VISIBLE else View.GONE

        adapter.setupData(listDB)

        binding.swipeRefresh.isRefreshing = false
    }

    private fun setupRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            setupView()
        }
    }

    private inner class Adapter :
        BaseRVAdapter<ModelWallpaper, ItemWallpaperBinding>() {

        override fun viewHolder(parent: ViewGroup): BaseViewHolder<ItemWallpaperBinding> {
            return BaseViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun convert(
            binding: ItemWallpaperBinding,
            item: ModelWallpaper,
            position: Int
        ) {
            with(binding) {
                // item.id is handed straight to Glide as the image source. A thumbnail at 0.2 of
                // the full size is shown while the full bitmap loads, and DiskCacheStrategy.ALL
                // caches both the source and the resized data.
                Glide
                    .with(requireActivity())
                    .asBitmap()
                    .load(item.id)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(wallpaperImage)

                root.setOnClickListener {
                    val i = Intent(context, ActivityDetails::class.java)
                    // The list is re-read from the database at click time, not taken from the
                    // adapter, and the tapped item's id is passed alongside it.
                    i.putParcelableArrayListExtra("details", App.database.toList())
                    i.putExtra("id", item.id)
                    requireActivity().startActivity(i)
                }
            }
        }

    }
}
