/*
 * Receives a parsed category feed, appends one entry per element of its data array to the shared
 * list, and sets up the fragment's grid over that list. Finally it hides the loading and refresh
 * indicators.
 */
package net.dalrevio.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import net.dalrevio.adapter.AdapterBanner

/** Fills FragmentCategories's list from the category feed and shows it in a 2-column grid. */
class CategoriesCallback(
    private val items: ArrayList<CategoryContract>,
    private val fragment: FragmentCategories
) : (JsonObject?) -> Unit {

    override fun invoke(json: JsonObject?) {
        // A null reply, which the fetch gives on failure, throws here, as does a missing data
        // array.
        val data = json!!["data"].asJsonArray
        for (element in data) {
            val x = element.asJsonObject
            // Each element needs all three string fields, or the access fails.
            items.add(CategoryContract(x["category_name"].asString, x["category_image"].asString, x["packagename"].asString))
        }
        with(fragment.binding) {
            // Each reply installs a new two-column manager and a new adapter over the same list.
            recyclerView.layoutManager = GridLayoutManager(root.context, 2)
            recyclerView.adapter = AdapterBanner(root.context, items)
            loadingView.visibility = View.GONE
            swipeRefresh.isRefreshing = false
        }
    }
}
