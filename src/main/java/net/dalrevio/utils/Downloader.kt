package net.dalrevio.utils

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import net.dalrevio.R
import net.dalrevio.activity.App
import java.io.File

object Downloader {

    /**
     * Saves the image at url into the app's pictures folder, the one ActivityDetails shares from,
     * named after the URL's last path segment; an earlier file of that name is replaced.
     * onComplete runs on the main thread after the result toast, whether the download worked or
     * not.
     */
    fun startDownload(activity: Activity, url: String, onComplete: () -> Unit) {
        // Read now, so the listener does not keep the activity alive while the download runs.
        val failed = activity.getString(R.string.msg_failed)
        // Null when shared storage is not available.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (dir == null) {
            App.toast(failed)
            onComplete()
            return
        }
        // A URL with no path, such as "https://host/", gets a timestamped name instead.
        val fileName = Uri.parse(url).lastPathSegment ?: "wallpaper_${System.currentTimeMillis()}.jpg"
        val file = File(dir, fileName)

        PRDownloader.download(url, dir.path, fileName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    App.toast("Downloaded to ${file.path}")
                    onComplete()
                }

                override fun onError(error: Error) {
                    App.log("download failed: ${error.connectionException ?: "HTTP ${error.responseCode}"}")
                    App.toast(failed)
                    onComplete()
                }
            })
    }
}
