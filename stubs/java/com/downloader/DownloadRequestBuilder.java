// Stand-in for PRDownloader's request builder (not served by the registry here): holds the URL
// and target file until build().
package com.downloader;

public final class DownloadRequestBuilder {

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
