/*
 * Runs the app's startup screen: it loads a remote settings object, copies its ad configuration
 * into AdsUtils, then asks a second endpoint whether an update is required before opening
 * MainActivity. Control runs getData, then checkUpdate from the settings callback, then either
 * starts MainActivity or calls showUpdateDialog. With no network, a dialog offers to retry getData
 * or to exit. The last update dialog is kept in updateDialog so onRestart can show it again after
 * the user returns from the store.
 */
package net.dalrevio.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import net.dalrevio.BuildConfig
import net.dalrevio.R
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivitySplashBinding
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.NetUtils

class ActivitySplash : BaseActivity<ActivitySplashBinding>() {

    /**
     * Message picked in showUpdateDialog from dialogType.
     */
    private var updateMessage: String? = null
    /**
     * Last dialog built by showUpdateDialog; it stays null until then, so onRestart shows nothing
     * during loading.
     */
    private var updateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    // Back from the store without updating, the update dialog that Update Now closed shows again.
    override fun onRestart() {
        super.onRestart()
        updateDialog?.show()
    }

    private fun getData() {
        // Offline, no request is made at all.
        if (NetUtils.isNetworkAvailable(this)) {
            binding.loadingData.visibility = View.VISIBLE
            NetUtils.getAsObject("https://wallpaper-api.example/?app_id=net.dalrevio.sad_girl_wallpaper&fungsi=setting") { obj ->

                val adsConfig = obj!!.get("adsonlineconfig").asJsonObject
                // Each value is assigned to AdsUtils before checkUpdate runs, so these values are
                // set before MainActivity can start.
                AdsUtils.ADS_1 = adsConfig["ADS_PRIORITY_NO_1"].asString
                AdsUtils.ADS_2 = adsConfig["ADS_PRIORITY_NO_2"].asString
                AdsUtils.ADS_3 = adsConfig["ADS_PRIORITY_NO_3"].asString

                AdsUtils.ADMOB_BANNER = adsConfig["ADMOB_BANNER"].asString
                // JSON key names do not always match the field names: ADMOB_INTERSTITIALS feeds
                // ADMOB_INTERSTITIAL, and ADMOB_APP_OPEN feeds ADMOB_OPEN.
                AdsUtils.ADMOB_INTERSTITIAL = adsConfig["ADMOB_INTERSTITIALS"].asString
                AdsUtils.ADMOB_OPEN = adsConfig["ADMOB_APP_OPEN"].asString
                AdsUtils.ADMOB_REWARD = adsConfig["ADMOB_REWARD"].asString

                AdsUtils.PANGLE_APP_ID = adsConfig["PANGLE_APP_ID"].asString
                AdsUtils.PANGLE_BANNER = adsConfig["PANGLE_BANNER"].asString
                AdsUtils.PANGLE_INTERSTITIAL = adsConfig["PANGLE_INTERSTITIAL"].asString
                AdsUtils.PANGLE_OPEN = adsConfig["PANGLE_OPEN"].asString
                AdsUtils.PANGLE_REWARD = adsConfig["PANGLE_REWARD"].asString

                AdsUtils.FAN_BANNER = adsConfig["FAN_BANNER"].asString
                AdsUtils.FAN_INTERSTITIAL = adsConfig["FAN_INTERSTITIAL"].asString
                AdsUtils.FAN_REWARD = adsConfig["FAN_REWARD"].asString

                // The two interstitial bounds are read as ints; every other ad key is read as a
                // string.
                AdsUtils.INTERSTITIAL_RANDOM_START =
                    adsConfig["INTERSTITIAL_RANDOM_START"].asInt
                AdsUtils.INTERSTITIAL_RANDOM_END = adsConfig["INTERSTITIAL_RANDOM_END"].asInt

                binding.loadingData.visibility = View.GONE
                // The update check starts only after the settings have been applied.
                checkUpdate()
            }
        } else {
            showNoConnectionDialog()
        }
    }

    private fun checkUpdate() {
        binding.updateCheck.visibility = View.VISIBLE
        NetUtils.getAsObject("https://wallpaper-api.example/?app_id=net.dalrevio.sad_girl_wallpaper&fungsi=notif") { obj ->

            if (obj!!["checkUpdate"].asBoolean) {
                // Same version and package as this build: no update needed
                if (obj["versionName"].asString == BuildConfig.VERSION_NAME
                    && obj["appPackageName"].asString == BuildConfig.APPLICATION_ID
                ) {
                    // The versions are compared as exact strings, so any difference, older or
                    // newer, leads to the dialog instead; for example, a server value of "1.2"
                    // against a build of "1.3" still prompts.
                    binding.updateCheck.visibility = View.GONE
                    startActivity(Intent(this@ActivitySplash, MainActivity::class.java))
                    finish()
                } else {
                    binding.updateCheck.visibility = View.GONE

                    // The store link uses the package name sent by the server, not this build's,
                    // so a package mismatch sends the user to that other listing.
                    showUpdateDialog(
                        obj["appPackageName"].asString,
                        obj["updateDialogType"].asInt
                    )

                }
            } else {
                binding.updateCheck.visibility = View.GONE
                // When the server turns checking off, the app goes straight on; finish removes the
                // splash from the back stack.
                startActivity(Intent(this@ActivitySplash, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun showNoConnectionDialog() {
        // Hides loadingView, a different view from the loadingData spinner that getData shows.
        binding.loadingView.visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.no_connection_title))
        builder.setMessage(getString(R.string.no_connection_message))
            .setCancelable(false)
            .setPositiveButton("Reconnect") { di: DialogInterface, _: Int ->
                binding.loadingView.visibility = View.VISIBLE
                // Reruns the whole chain, including the network test, so if the device is still
                // offline a fresh dialog appears.
                getData()
                di.dismiss()
            }
            .setNeutralButton("Exit") { di: DialogInterface, _: Int ->
                di.dismiss()
                // Closes this task's activities, ending the app from the splash.
                finishAffinity()
            }
        val alert = builder.create()
        alert.show()
    }

    private fun showUpdateDialog(packageName: String, dialogType: Int) {
        binding.loadingView.visibility = View.GONE
        val builder = AlertDialog.Builder(this)

        // Only 0 means optional; any other value, such as 1 or 2, gives the forced message and no
        // skip button.
        updateMessage = if (dialogType == 0) {
            getString(R.string.update_message)
        } else {
            getString(R.string.force_update_message)
        }

        builder.setTitle(getString(R.string.update_title))
        // The dialog cannot be cancelled and shows again on return from the store, so a forced
        // update keeps the user on this screen.
        builder.setMessage(updateMessage).setCancelable(false)
            .setPositiveButton("Update Now") { di: DialogInterface, _: Int ->
                try {
                    // If nothing can open the store link, a toast says so and the dialog is shown
                    // again.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    App.toast("No app can open the store")
                    showUpdateDialog(packageName, dialogType)
                }
                // The dismiss runs after the store is opened; the dialog stays in updateDialog,
                // which is why onRestart can show it again.
                di.dismiss()
            }
        // Only a non-forced update can be skipped
        if (dialogType == 0) builder.setNeutralButton("No, Thanks") { di: DialogInterface, _: Int ->
            di.dismiss()
            // The loading view comes back while MainActivity starts in place of the splash.
            binding.loadingView.visibility = View.VISIBLE
            startActivity(
                Intent(
                    this, MainActivity::class.java
                )
            )
            finish()
        }
        val alert = builder.create()
        // Kept so onRestart can show the same dialog again.
        updateDialog = alert
        alert.show()
    }

}
