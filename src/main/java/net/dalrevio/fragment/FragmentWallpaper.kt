/*
 * Fetches a JSON list from the network, maps each entry to a ModelWallpaper and shows them in a
 * three-column grid, with pull-to-refresh repeating the fetch. Unlike the banner screen, onStarted
 * starts the first load before registering the refresh listener. Each load collects into its own
 * list, then installs a new adapter, hides the loading view and stops the spinner.
 */
package net.dalrevio.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import net.dalrevio.adapter.AdapterWallpapers
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.model.ModelWallpaper
import net.dalrevio.utils.NetUtils

class FragmentWallpaper : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)

        setupData()
        setupView()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }
    }

    private fun setupData() {
        val listRV = arrayListOf<ModelWallpaper>()

        val url =
            "https://api.example/?app_id=com.example.gallery&fungsi=latest"
        NetUtils.getAsObject(url) { json ->
            val data = json!!["data"].asJsonArray

            for (i in 0 until data.size()) {
                val item = data[i].asJsonObject
                // url_file becomes the model's id, the same field the favourites grid passes to
                // Glide as its image source; category_name becomes the name.
                val wallpaperId = item["url_file"].asString
                val wallpaperName = item["category_name"].asString

                val m = ModelWallpaper(wallpaperId, wallpaperName)

                listRV.add(m)
            }

            binding.recyclerView.run {
                layoutManager = GridLayoutManager(binding.root.context, 3)
                adapter = AdapterWallpapers(binding.root.context, listRV)
            }

            binding.loadingView.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
    }

}
