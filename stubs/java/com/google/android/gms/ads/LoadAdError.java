// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served by the registry here): the
// error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
