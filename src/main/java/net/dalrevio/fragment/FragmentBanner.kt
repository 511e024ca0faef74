/*
 * Loads a JSON list from the network, turns each entry into a ModelBanner and shows the results in
 * a two-column grid, with pull-to-refresh running the same load again. onStarted registers the
 * refresh listener before the first load. Each load builds its own list. The network callback then
 * installs a new adapter, hides the loading view and ends the refresh spinner.
 */
package net.dalrevio.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import net.dalrevio.adapter.AdapterBanner
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.model.ModelBanner
import net.dalrevio.utils.NetUtils

class FragmentBanner : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)

        setupView()
        setupData()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener { setupData() }
    }

    private fun setupData() {
        // A fresh list is built on every call, so a refresh replaces the shown banners instead of
        // appending to the earlier ones.
        val listBanner = arrayListOf<ModelBanner>()

        val url =
            "https://api.example/?app_id=com.example.gallery&fungsi=category"
        NetUtils.getAsObject(url) { json ->
            val data = json!!["data"].asJsonArray
            for (i in 0 until data.size()){
                val x = data[i].asJsonObject
                val categoryName = x["category_name"].asString
                val categoryImage = x["category_image"].asString
                val packageName = x["packagename"].asString

                val m = ModelBanner(categoryName, categoryImage, packageName)

                listBanner.add(m)
            }

            binding.recyclerView.run {
                layoutManager = GridLayoutManager(binding.root.context, 2)
                adapter = AdapterBanner(binding.root.context, listBanner)
            }

            binding.loadingView.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
