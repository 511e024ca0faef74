/*
 * Fetches the category list from a remote catalog when the fragment starts and again on each
 * swipe-to-refresh, passing the results to a callback with this fragment.
 */
package net.dalrevio.fragment

import android.os.Bundle
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.utils.NetUtils

class FragmentCategories : BaseFragment<FragmentWallpaperBinding>() {
    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupView()
        setupData()
    }
    
    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }
    }

    private fun setupData() {
        // Each load gets a new list, so a refresh never reuses the previous call's list.
        val categoryItems: ArrayList<CategoryContract> = ArrayList<CategoryContract>()
        NetUtils.getAsObject(
                "https://catalog.example/?app_id=YOUR_APP_ID&fungsi=category",
                CategoriesCallback(categoryItems, this))
    }
}
