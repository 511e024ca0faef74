package net.dalrevio.utils

import android.content.Context
import android.net.ConnectivityManager
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object NetUtils {

    /**
     * init must run first, or getAsObject throws UninitializedPropertyAccessException.
     */
    private lateinit var queue: RequestQueue

    fun init(context: Context) {
        // The application context keeps the queue from holding an activity.
        queue = Volley.newRequestQueue(context.applicationContext)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null and this gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Fetches the URL in the background and hands the body, parsed as a JSON object, to the
     * callback on the main thread; a failed request or a body that is not a JSON object gives null.
     */
    fun getAsObject(url: String, callback: (JsonObject?) -> Unit) {
        // A body that parses but is not an object, such as an array, also gives null.
        queue.add(StringRequest(url, { body ->
            callback(runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull())
        }, { callback(null) }))
    }
}
