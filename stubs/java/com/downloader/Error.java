// Stand-in for PRDownloader's Error (not served by the registry here): why a download failed,
// either an HTTP status outside 2xx or the I/O exception that stopped it.
package com.downloader;

public final class Error {

    private final int responseCode;
    private final Exception connectionException;

    Error(int responseCode, Exception connectionException) {
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    /** The HTTP status of a server error; 0 when the request failed without one. */
    public int getResponseCode() {
        return responseCode;
    }

    /** The exception that stopped the download; null for a server error. */
    public Exception getConnectionException() {
        return connectionException;
    }
}
