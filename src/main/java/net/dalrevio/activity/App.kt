/*
 * Sets up process-wide state before any activity runs: it stores itself in instance, lifts
 * StrictMode thread checks, and initialises NetUtils, PRDownloader and the favourites repository
 * held in database. The companion helpers depend on instance, so toast works only after onCreate
 * has run.
 */
package net.dalrevio.activity

import android.app.Application
import android.os.StrictMode
import android.util.Log
import android.widget.Toast

import com.downloader.PRDownloader

import net.dalrevio.database.FavouriteTable
import net.dalrevio.utils.NetUtils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so toast works during the setup calls below.
        instance = this
        // Lifts all main-thread restrictions
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        NetUtils.init(this)
        PRDownloader.initialize(this)
        database = FavouriteTable.getRepo(this)
    }

    companion object {
        lateinit var instance: App
        lateinit var database: FavouriteTable

        fun log(any: Any) {
            // Logs at error level under one fixed tag.
            Log.e("dalrevio : ", " $any")
        }

        fun toast(any: Any) {
            Toast.makeText(instance.applicationContext, any.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
