// Stand-in for PRDownloader's Error (not served by the registry here): handed to onError when a
// download fails.
package com.downloader;

public final class Error {

    Error() {
    }
}
