// Stand-in for the Google Mobile Ads SDK's AdError (not served by the registry here): the error a
// failed ad load or show reports.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
