// Stand-in for PRDownloader (not served by the registry here): the entry points the app calls,
// initialize and download(url, dirPath, fileName), with downloads run one at a time on a
// background thread and results posted to the main thread.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {

    static ExecutorService executor;
    static Handler mainHandler;

    private PRDownloader() {
    }

    /** Sets up the download thread and the main-thread handler; call once, from Application. */
    public static void initialize(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
