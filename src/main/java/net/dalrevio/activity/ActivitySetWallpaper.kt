/*
 * Lets the user crop, rotate and flip an image given by URL, then make the result the device
 * wallpaper. setupImage reads the screen size into width and height, and those same two fields
 * later lock the crop frame to the screen's proportions. setupButton wires the edit buttons to the
 * crop view. The set button either applies the crop directly or, from API 27, opens
 * dialogSetWallpaperOption to choose home, lock or both. Every set path goes through an ad
 * callback from AdsUtils and clears the progress bar whether it succeeds or fails.
 */
package net.dalrevio.activity

import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.hardware.display.DisplayManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import net.dalrevio.R
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivitySetWallpaperBinding
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.Utils
import java.io.IOException

class ActivitySetWallpaper : BaseActivity<ActivitySetWallpaperBinding>() {

    /**
     * Screen size in pixels, filled by setupImage before the image load starts. It is used as the
     * crop aspect ratio, for example 1080 by 2340 gives a 1080:2340 frame.
     */
    private var width = 0
    private var height = 0

    /**
     * setupImage and setupButton run right after super.onCreate, so binding is read from there on.
     * The toolbar must be installed by setSupportActionBar before supportActionBar is dereferenced
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImage()
        setupButton()

        binding.toolbar.title = getString(R.string.set_as_wallpaper)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        AdsUtils.loadBanner(this, binding.adsView)
    }

    /**
     * The Up arrow finishes the activity, but the item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Measures the default display, then loads the image URL as a bitmap into the crop view. The
     * size is read before Glide is called, so width and height are already set when
     * onResourceReady applies the aspect ratio.
     */
    private fun setupImage() {
        // From API 30 the metrics come from a context bound to the default display. The !! throws
        // if DisplayManagerCompat returns no display. Older versions read the window manager's
        // default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)!!
            val displayContext = createDisplayContext(display)
            width = displayContext.resources.displayMetrics.widthPixels
            height = displayContext.resources.displayMetrics.heightPixels
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels
        }

        // The "image" extra is required; if the intent lacks it, !! throws and the activity fails
        // in onCreate.
        val imageUrl = intent.getStringExtra("image")!!
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .centerCrop()
            .into(object : CustomTarget<Bitmap>() {
                // The crop view starts locked to the screen ratio. That is why the first press of
                // the aspect button finds isFixAspectRatio true and unlocks it.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.CropImageView.setImageBitmap(resource)
                    binding.CropImageView.setAspectRatio(this@ActivitySetWallpaper.width, this@ActivitySetWallpaper.height)
                }

                // Nothing is done when Glide clears the target, so the crop view keeps the last
                // bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Only registers listeners. The crop view's state changes when the user taps, not here.
     */
    private fun setupButton() {
        binding.buttonRotateLeft.setOnClickListener {
            binding.CropImageView.rotateImage(-90)
        }

        binding.buttonRotateRight.setOnClickListener {
            binding.CropImageView.rotateImage(90)
        }

        // The crop rect is reset before the lock is toggled, so the frame always restarts from the
        // default rect. Locking reuses the screen width and height measured in setupImage.
        binding.buttonAspectRatio.setOnClickListener {
            binding.CropImageView.resetCropRect()
            if (binding.CropImageView.isFixAspectRatio) {
                binding.CropImageView.clearAspectRatio()
                App.toast(getString(R.string.ratio_unlocked))
            } else {
                binding.CropImageView.setAspectRatio(width, height)
                App.toast(getString(R.string.ratio_locked))
            }
        }

        binding.buttonFlipHorizontal.setOnClickListener {
            binding.CropImageView.flipImageHorizontally()
        }

        binding.buttonFlipVertical.setOnClickListener {
            binding.CropImageView.flipImageVertically()
        }

        // From API 27 the choice of screens is handed to the dialog. Below that, the cropped image
        // is applied with the single-argument setBitmap, with no screen flag chosen.
        binding.buttonSet.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                dialogSetWallpaperOption()
            } else {
                // The progress bar is shown before any ad runs and is hidden only inside the
                // callbacks, on success or on IOException.
                binding.progressBar.visibility = View.VISIBLE
                // The reward path needs both a loaded reward and at least API 24. Below API 24 the
                // interstitial path is always taken, even if a reward is loaded.
                if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    App.log("Set Reward check: loaded")

                    Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                        AdsUtils.showReward(this@ActivitySetWallpaper) {
                            try {
                                // The cropped image is taken inside the callback, so it reflects
                                // the crop at the moment the ad flow finishes.
                                val bitmap: Bitmap = binding.CropImageView.croppedImage
                                val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                                wallpaperManager.setBitmap(bitmap)
                                App.toast("Wallpaper set")
                                binding.progressBar.visibility = View.GONE
                            } catch (e: IOException) {
                                e.printStackTrace()
                                App.toast(getString(R.string.msg_failed))
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    App.log("Set Reward check: not loaded")

                    // Same work as the reward branch, but run from the interstitial callback, with
                    // no unlock dialog first.
                    AdsUtils.showInterstitial(this@ActivitySetWallpaper) {
                        try {
                            val bitmap: Bitmap = binding.CropImageView.croppedImage
                            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                            wallpaperManager.setBitmap(bitmap)
                            App.toast("Wallpaper set")
                            binding.progressBar.visibility = View.GONE
                        } catch (e: IOException) {
                            e.printStackTrace()
                            App.toast(getString(R.string.msg_failed))
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The cropped bitmap is computed once, when the dialog opens. Edits made while the dialog is
     * showing are not included. All three options share this bitmap and the one WallpaperManager.
     */
    fun dialogSetWallpaperOption() {
        val bitmap: Bitmap = binding.CropImageView.croppedImage
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_set_wallpaper, null)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)

        // optionLayout belongs to the inflated dialog view, not the activity layout. Hiding it
        // only affects that view.
        val optionLayout = view.findViewById<LinearLayout>(R.id.lyt_option)
        val homeScreenLayout = view.findViewById<LinearLayout>(R.id.menu_set_home_screen)
        val lockScreenLayout = view.findViewById<LinearLayout>(R.id.menu_set_lock_screen)
        val bothLayout = view.findViewById<LinearLayout>(R.id.menu_set_both)
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        val alertDialog = alertDialogBuilder.create()
        // Home screen only: FLAG_SYSTEM. The null crop hint passes the whole bitmap, and true
        // allows the wallpaper to be backed up.
        homeScreenLayout.setOnClickListener {
            alertDialog.dismiss()

            optionLayout.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

            // Same gate as the set button: reward only when it is loaded and on API 24 or later,
            // otherwise interstitial.
            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")

                // dialogUnlock also receives the progress bar, so that call has access to the
                // spinner shown just above.
                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    AdsUtils.showReward(this@ActivitySetWallpaper) {
                        try {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                            App.toast(getString(R.string.home_screen_set))
                            binding.progressBar.visibility = View.GONE
                        } catch (e: IOException) {
                            e.printStackTrace()
                            App.toast(getString(R.string.msg_failed))
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            } else {
                App.log("Set Reward check: not loaded")

                AdsUtils.showInterstitial(this@ActivitySetWallpaper) {
                    try {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        App.toast(getString(R.string.home_screen_set))
                        binding.progressBar.visibility = View.GONE
                    } catch (e: IOException) {
                        e.printStackTrace()
                        App.toast(getString(R.string.msg_failed))
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }

        // Lock screen only: FLAG_LOCK. The dialog is made non-cancelable just before it is
        // dismissed.
        lockScreenLayout.setOnClickListener {
            alertDialog.setCancelable(false)
            alertDialog.dismiss()

            optionLayout.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")

                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    AdsUtils.showReward(this@ActivitySetWallpaper) {
                        try {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                            App.toast(getString(R.string.lock_screen_set))
                            binding.progressBar.visibility = View.GONE
                        } catch (e: IOException) {
                            e.printStackTrace()
                            App.toast(getString(R.string.msg_failed))
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            } else {
                App.log("Set Reward check: not loaded")

                AdsUtils.showInterstitial(this@ActivitySetWallpaper) {
                    try {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        App.toast(getString(R.string.lock_screen_set))
                        binding.progressBar.visibility = View.GONE
                    } catch (e: IOException) {
                        e.printStackTrace()
                        App.toast(getString(R.string.msg_failed))
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }

        // Both screens: the single-argument setBitmap is used here, with no flag, unlike the two
        // options above.
        bothLayout.setOnClickListener {
            alertDialog.setCancelable(false)
            alertDialog.dismiss()

            optionLayout.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")

                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    AdsUtils.showReward(this@ActivitySetWallpaper) {
                        try {
                            wallpaperManager.setBitmap(bitmap)
                            App.toast(getString(R.string.both_set))
                            binding.progressBar.visibility = View.GONE
                        } catch (e: IOException) {
                            e.printStackTrace()
                            App.toast(getString(R.string.msg_failed))
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            } else {
                App.log("Set Reward check: not loaded")

                AdsUtils.showInterstitial(this@ActivitySetWallpaper) {
                    try {
                        wallpaperManager.setBitmap(bitmap)
                        App.toast(getString(R.string.both_set))
                        binding.progressBar.visibility = View.GONE
                    } catch (e: IOException) {
                        e.printStackTrace()
                        App.toast(getString(R.string.msg_failed))
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
        // The listeners are attached before show, so each option is active as soon as the dialog
        // appears.
        alertDialog.show()
    }

}
