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
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {

    private static final int TIMEOUT_MS = 20_000;
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Queues the download and returns its id; exactly one listener method is called later. */
    public int start(OnDownloadListener listener) {
        PRDownloader.executor.execute(() -> {
            Error error = fetch();
            PRDownloader.mainHandler.post(() -> {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        });
        return nextId.getAndIncrement();
    }

    /** Returns null on success; on failure no partial file is left behind. */
    private Error fetch() {
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            URLConnection opened = new URL(url).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                throw new IOException("Not an HTTP URL: " + url);
            }
            connection = (HttpURLConnection) opened;
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return new Error(code, null);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
                // A connection that closes early can end the stream without an exception.
                long expected = connection.getContentLengthLong();
                if (expected >= 0 && total != expected) {
                    throw new IOException("Got " + total + " of " + expected + " bytes");
                }
            }
            return null;
        } catch (IOException e) {
            file.delete();
            return new Error(0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
