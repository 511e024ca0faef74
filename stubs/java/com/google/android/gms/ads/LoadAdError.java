// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served by the registry here): the
// error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
