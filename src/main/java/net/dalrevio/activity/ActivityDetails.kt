/*
 * Shows a swipeable pager of wallpapers passed in through the launching intent, opening on the one
 * whose id matches the "id" extra, with buttons to share, favourite, download and set the current
 * item. onCreate must run setupData before setupPager, because the pager and the first favourite
 * icon read the wallpaperList and position it fills. The buttons act on the pager's currentItem,
 * not on the starting position. Sharing loads the image with Glide, writes a PNG to app-specific
 * storage and shares it through a FileProvider URI, while downloading waits behind a rewarded or
 * interstitial ad.
 */
package net.dalrevio.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dalrevio.R
import net.dalrevio.adapter.AdapterDetails
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivityDetailsBinding
import net.dalrevio.model.ModelWallpaper
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.Downloader
import net.dalrevio.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ActivityDetails : BaseActivity<ActivityDetailsBinding>() {

    /**
     * Holds a copy of the intent's list, so its indexes are the pager's page indexes.
     */
    private val wallpaperList = ArrayList<ModelWallpaper>()
    /**
     * Index of the starting page; it stays 0 when no entry matches the id.
     */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupData()
        setupPager()
        setupButton()

        AdsUtils.loadBanner(this, binding.adsView)
    }

    private fun setupData() {
        // Both extras are required: if either is missing, the !! throws a NullPointerException and
        // the activity fails to start.
        val listWallpaper: ArrayList<ModelWallpaper> = intent.getParcelableArrayListExtra("details")!!
        val id: String = intent.getStringExtra("id")!!

        for (i in 0 until listWallpaper.size){
            this.wallpaperList.add(listWallpaper[i])
        }

        // The first match wins, so with ids [a, b, a] and id a the pager opens at index 0.
        for (i in 0 until wallpaperList.size){
            if (wallpaperList[i].id == id) {
                this.position = i
                break
            }
        }
    }

    private fun setupPager() {
        // The listener below is added after currentItem is set, so the icon for the starting page
        // is set here directly.
        setIsFavourite(position)

        binding.viewPager.adapter = AdapterDetails(this, wallpaperList)
        binding.viewPager.currentItem = position

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // This position parameter shadows the field, so the field keeps the starting index.
            override fun onPageSelected(position: Int) { setIsFavourite(position) }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupButton() {
        binding.buttonShare.setOnClickListener { shareImage() }
        binding.buttonFavourite.setOnClickListener { setFavourite() }
        binding.buttonDownload.setOnClickListener { downloadImage() }
        binding.buttonSet.setOnClickListener { setWallpaper() }
    }

    /**
     * An item counts as a favourite when the lookup and the read of category_name both succeed;
     * any exception shows the empty heart.
     */
    private fun setIsFavourite(position: Int) {
        val id = wallpaperList[position].id
        try {
            App.database.getById(id).category_name
            binding.buttonFavourite.setImageResource(R.drawable.ic_favorite_fill_dark)
        }catch (e : Exception){
            binding.buttonFavourite.setImageResource(R.drawable.ic_favorite)
        }
    }

    /**
     * Works as a toggle: an insert is tried first, and any exception from it is taken to mean the
     * item must be removed, so the catch deletes it by id.
     */
    private fun setFavourite() {
        try {
            App.database.insert(wallpaperList[binding.viewPager.currentItem])
            binding.buttonFavourite.setImageResource(R.drawable.ic_favorite_fill_dark)
            App.toast("added to favorite")
        }catch (e: Exception){
            val id = wallpaperList[binding.viewPager.currentItem].id
            App.database.delete(id)
            binding.buttonFavourite.setImageResource(R.drawable.ic_favorite)
            App.toast("removed from favorite")
        }
    }

    private fun shareImage() {
        binding.progressBar.visibility = View.VISIBLE
        val id = wallpaperList[binding.viewPager.currentItem].id
        // The id is Glide's model, so it is the image source. Since submit() has no view target,
        // the bitmap reaches this code only through the listener.
        Glide.with(this).asBitmap().load(id)
            .listener(object : RequestListener<Bitmap?> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Glide reports on its own thread, so the view and toast wait for the main one.
                    binding.progressBar.post {
                        binding.progressBar.visibility = View.GONE
                        App.toast("Could not load the image to share")
                    }
                    // Returning false lets Glide carry on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The share sheet opens 1.5 seconds after the bitmap is ready.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The coroutine runs on the main dispatcher, so this looper is the main
                        // one. The view update and the share both run there after the 1500 ms
                        // delay.
                        Handler(Looper.myLooper()!!).postDelayed({
                            binding.progressBar.visibility = View.GONE
                            // The bitmap is asserted non-null here.
                            prepareShareIntent(resource!!)
                        }, 1500)
                    }
                    return false
                }
            }).submit()
    }

    fun prepareShareIntent(bmp: Bitmap) {

        // This is null when the file could not be opened, and the intent then carries no usable
        // stream.
        val bmpUri = getLocalBitmapUri(bmp)
        // Construct a ShareIntent with link to image
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The link ends with this app's package name, so for a package x the text ends in
        // "details?id=x".
        shareIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.app_name)
                + " - https://play.google.com/store/apps/details?id="
                + packageName)
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        shareIntent.type = "image/*"
        // Launch sharing dialog for image
        startActivity(Intent.createChooser(shareIntent, "Share Opportunity"))
    }

    private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        // The timestamp gives each share a new file name. Nothing in this class deletes these
        // files.
        val file = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "share_image_" + System.currentTimeMillis() + ".png"
        )
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            try {
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // covers the file's directory.
            bmpUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    private fun downloadImage() {
        binding.progressBar.visibility = View.VISIBLE
        // The id is read before the delay, so swiping during the 500 ms wait does not change which
        // image is downloaded.
        val id = wallpaperList[binding.viewPager.currentItem].id

        val activity = this
        Handler(Looper.myLooper()!!).postDelayed({

            // The rewarded-ad dialog is used only when a reward ad is loaded and the API level is
            // 24 or higher. Otherwise the interstitial path runs.
            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Utils.dialogUnlock(this, "Watch ad to download?", binding.progressBar) {
                    AdsUtils.showReward(activity){
                        // The download's completion callback does nothing, and the progress bar is
                        // hidden once the download has been started.
                        Downloader.startDownload(activity,id) {}
                        binding.progressBar.visibility = View.GONE
                    }
                }
            } else {
                AdsUtils.showInterstitial(activity) {
                    Downloader.startDownload(activity,id) {}
                    binding.progressBar.visibility = View.GONE
                }
            }

        },500)
    }

    private fun setWallpaper() {
        // The target screen receives the image source id under the "image" key.
        val id = wallpaperList[binding.viewPager.currentItem].id
        val i = Intent(this, ActivitySetWallpaper::class.java)
        i.putExtra("image", id)
        startActivity(i)
    }
}
