// Stand-in for PRDownloader's OnDownloadListener (not served by the registry here): the two
// outcomes of a download, both called on the main thread.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
