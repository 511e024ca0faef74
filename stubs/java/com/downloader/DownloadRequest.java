// Stand-in for PRDownloader's download request (not served by the registry here): fetches the URL
// with HttpURLConnection into dirPath/fileName and reports to the listener on the main thread.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadRequest {

    private final String url;
    private final File file;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    /** Queues the download; exactly one listener method is called later. */
    public int start(OnDownloadListener listener) {
        PRDownloader.executor.execute(() -> {
            boolean done = fetch();
            PRDownloader.mainHandler.post(() -> {
                if (done) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(new Error());
                }
            });
        });
        return file.hashCode();
    }

    /** A status outside 2xx or an I/O error fails the download and leaves no partial file. */
    private boolean fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
