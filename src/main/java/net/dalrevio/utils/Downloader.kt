package net.dalrevio.utils

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import net.dalrevio.R
import net.dalrevio.activity.App

object Downloader {

    /**
     * Saves the image at url into the app's pictures folder, the one ActivityDetails shares from,
     * named after the URL's last path segment. onComplete runs after the result toast, whether the
     * download worked or not.
     */
    fun startDownload(activity: Activity, url: String, onComplete: () -> Unit) {
        // getExternalFilesDir returns null when shared storage is unavailable, and this throws;
        // the folder needs no storage permission.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
        // Read now, before the download runs.
        val failed = activity.getString(R.string.msg_failed)
        // A URL ending in /sea.jpg saves as sea.jpg.
        PRDownloader.download(url, dir, Uri.parse(url).lastPathSegment)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    App.toast("Downloaded to $dir")
                    onComplete()
                }

                override fun onError(error: Error) {
                    App.toast(failed)
                    onComplete()
                }
            })
    }
}
