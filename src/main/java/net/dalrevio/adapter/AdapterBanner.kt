/*
 * Binds each banner entry to a grid row that shows its title and image. A tap opens a store page
 * built from the entry's package name. The constructor's list is copied into BaseRVAdapter's own
 * list through setupData, so later changes to the caller's list show only after setupData is
 * called again.
 */
package net.dalrevio.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import net.dalrevio.base.BaseRVAdapter
import net.dalrevio.base.BaseViewHolder
import net.dalrevio.databinding.ItemBannerBinding
import net.dalrevio.model.ModelBanner

/** The categories grid: image and title; a tap opens the entry's store page. */
class AdapterBanner(
    private val context: Context,
    list: ArrayList<ModelBanner>
) : BaseRVAdapter<ModelBanner, ItemBannerBinding>() {

    init {
        setupData(list)
    }

    override fun viewHolder(parent: ViewGroup): BaseViewHolder<ItemBannerBinding> {
        return BaseViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(binding: ItemBannerBinding, item: ModelBanner, position: Int) {
        with(binding) {
            bannerTitle.text = item.banner_title
            Glide.with(context).load(item.banner_image).into(bannerImage)

            // For example, a package name of com.example.app gives the URL ending in
            // details?id=com.example.app.
            root.setOnClickListener {
                // If no installed app can open the link, the ActivityNotFoundException is dropped
                // and the tap does nothing.
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${item.banner_packagename}")
                        )
                    )
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
    }
}
